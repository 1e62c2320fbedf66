/*
 * Binds Cantique rows from cantique_item and reads the Song at the same index from a parallel
 * list. Each bind gives the holder the cantique, its position, the selected position and a flag
 * saying whether the song's link is a local file. holder.bind then wires clicks to the
 * CantiqueListener with both the cantique and the song. The setters replace the songs or the
 * selection, which changes only what later binds read.
 */
package com.ralleria.prophetekacou.controller.adapter.song;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Cantique;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.view.song.CantiqueViewHolder;

import java.util.ArrayList;

public class CantiqueAdapter extends RecyclerView.Adapter<CantiqueViewHolder>
{
    private ArrayList<Cantique> mCantiques;
    private CantiqueListener mCantiqueListener;
    private ArrayList<Song> mSongs;

    /**
     * Position of the selected row, which the holder compares with each bound position.
     */
    private int mSelectedItem;

    public CantiqueAdapter(ArrayList<Cantique> cantiques, ArrayList<Song> songs,
            int selectItem, CantiqueListener listener)
    {
        mCantiques = cantiques;
        mCantiqueListener = listener;
        mSongs = songs;
        mSelectedItem = selectItem;
    }

    @NonNull
    @Override
    public CantiqueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new CantiqueViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cantique_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CantiqueViewHolder holder, int position)
    {
        if(mCantiques.size() > 0) {
            Cantique cantique = mCantiques.get(position);
            Song song = mSongs.get(position);

            // A non-empty link without "http" points to a local file
            if(song.getLink().equals("") || song.getLink().contains("http"))
                holder.updateViews(cantique, position, mSelectedItem, false);
            else holder.updateViews(cantique, position, mSelectedItem, true);

            holder.bind(cantique, song, mCantiqueListener);
        }
    }

    public ArrayList<Song> getSongs() {
        return mSongs;
    }

    public void setSongs(ArrayList<Song> songs) {
        mSongs = songs;
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }

    @Override
    public int getItemCount() {
        return mCantiques.size();
    }

    public interface CantiqueListener {

        void onClickOnView(Cantique cantique, int position);
        void onClickOnDownloadView(Cantique cantique, Song song, int position);
    }
}
