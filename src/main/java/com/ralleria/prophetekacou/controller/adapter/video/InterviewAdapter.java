package com.ralleria.prophetekacou.controller.adapter.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Video;
import com.ralleria.prophetekacou.view.video.InterviewViewHolder;

import java.util.ArrayList;

/**
 * Adapter listing interview videos, followed by one extra row that holds the others videos button.
 */
public class InterviewAdapter extends RecyclerView.Adapter<InterviewViewHolder>
{
    private ArrayList<Video> mVideos;
    private Listener mListener;

    public InterviewAdapter(ArrayList<Video> videos, Listener listener)
    {
        mVideos = videos;
        mListener = listener;
    }

    @NonNull
    @Override
    public InterviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new InterviewViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.interview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewViewHolder holder, int position)
    {
        // The position check keeps the extra last row from reading past the end of mVideos.
        if (mVideos.size() > 0 && position < mVideos.size())
        {
            Video video = mVideos.get(position);
            holder.populateItem(video);

            holder.itemView.setOnClickListener(view ->
                    mListener.onClickOnItem(video, position)
            );
        }

        // The last row shows the button and hides its card, even in a holder recycled from a
        // video row; with an empty list, position 0 is that row and only the button row shows.
        if(position == getItemCount() - 1) {
            holder.showOthersVideoAndPhotosButton(View.VISIBLE);
        }
        else {
            // Other rows hide the button and show the card again, because recycled holders may
            // come from the last row.
            holder.showOthersVideoAndPhotosButton(View.GONE);
            holder.setVisibilityOfCardView(View.VISIBLE);
        }
        // Every row wires the button, but only the last row leaves it visible.
        holder.getOthersVideos().setOnClickListener(view ->
            mListener.onClickOnOthersVideosButton()
        );
    }

    // One extra item at the end holds the others videos button
    @Override
    public int getItemCount()
    {
        return mVideos.size() + 1;
    }

    public interface Listener
    {
        void onClickOnOthersVideosButton();
        void onClickOnItem(Video video, int position);
    }
}
