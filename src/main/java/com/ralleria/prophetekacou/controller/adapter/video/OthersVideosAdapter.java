/*
 * Lists Video items from others_videos_item rows. Each bind fills the holder through updateWidget
 * and makes the whole row send a click to the Listener with that video and its position. Unlike
 * the interview list, the count is exactly the list size, with no extra button row.
 */
package com.ralleria.prophetekacou.controller.adapter.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Video;
import com.ralleria.prophetekacou.view.video.OthersVideosViewHolder;

import java.util.ArrayList;

public class OthersVideosAdapter extends RecyclerView.Adapter<OthersVideosViewHolder>
{
    private ArrayList<Video> mVideos;
    private Listener mListener;

    public OthersVideosAdapter(ArrayList<Video> videos, Listener listener)
    {
        mVideos = videos;
        mListener = listener;
    }

    @NonNull
    @Override
    public OthersVideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new OthersVideosViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.others_videos_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OthersVideosViewHolder holder, int position)
    {
        if (mVideos.size() > 0)
        {
            Video video = mVideos.get(position);

            holder.updateWidget(video);

            // The position is captured at bind time, so the click reports the index from this
            // holder's last bind.
            holder.itemView.setOnClickListener(view ->
                    mListener.onClickItemView(video, position)
            );
        }
    }

    @Override
    public int getItemCount()
    {
        return mVideos.size();
    }

    public interface Listener
    {
        void onClickItemView(Video video, int position);
    }
}
