/*
 * Lists Predication entries paired index by index with a Song list, inflating list_predication
 * rows through a weakly held Context. Each bind hands the pair to ListPredicationViewHolder twice.
 * First updateUI draws it, with a flag that is true only for certain chapters when one specific
 * database file is in use. Then bind wires the three Listener callbacks. The song list can be
 * swapped through setSongs while the predication list stays the same object.
 */
package com.ralleria.prophetekacou.controller.adapter.predication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Predication;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.view.ListPredicationViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PredicationAdapter extends RecyclerView.Adapter<ListPredicationViewHolder> {

    private ArrayList<Predication> mPredications;
    private ArrayList<Song> mSongs;
    private Listener mListener;
    /**
     * Held weakly so this adapter alone does not keep the Context reachable; the holder receives
     * this same reference in updateUI.
     */
    private WeakReference<Context> mContextWeakReference;
    private String mDbFileName;

    public PredicationAdapter(Context context, String dbFileName, ArrayList<Predication> predications, ArrayList<Song> songs, Listener listener){
        mPredications = predications;
        mSongs = songs;
        mListener = listener;
        mContextWeakReference = new WeakReference<>(context);
        mDbFileName = dbFileName;
    }

    @NonNull
    @Override
    public ListPredicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored Context rather than the parent's.
        Context context = mContextWeakReference.get();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_predication,parent,false);
        return new ListPredicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListPredicationViewHolder holder, int position) {
        if(!mPredications.isEmpty()) {
            Predication predication = mPredications.get(position);
            // Songs are fetched by the same position, so the song list must be at least as long as
            // the predication list and ordered to match it.
            Song song = mSongs.get(position);
            // The file name is compared ignoring case, so an upper-case spelling of the same name
            // also takes this branch.
            if (mDbFileName.equalsIgnoreCase("matth25v6_zh.db")) {

                // Chapters 139, 140 and 141 get the alternate display
                if(predication.getChapitre().contains("139") || predication.getChapitre().contains("140") || predication.getChapitre().contains("141")) {
                    // Reached when the chapter text contains 139, 140 or 141 anywhere as a
                    // substring, not only as the whole value.
                    holder.updateUI(predication, song, mContextWeakReference, true);
                }else{
                    holder.updateUI(predication, song, mContextWeakReference, false);
                }
            }else{
                holder.updateUI(predication, song, mContextWeakReference, false);
            }
            // Runs for every row whichever display flag was chosen, giving the Listener the same
            // predication, song and position.
            holder.bind(mListener, predication, song, position);
        }
    }

    /**
     * Only replaces the reference and does not notify, so the caller must refresh the adapter
     * before rows show the new songs.
     */
    public void setSongs(ArrayList<Song> songs){
        mSongs = songs;
    }

    @Override
    public int getItemCount() {
        return mPredications.size();
    }

    /**
     * Title and download callbacks receive the matching song as well; sharing receives only the
     * predication and its position.
     */
    public interface Listener{
        void titleClickListener(Predication predication, Song song, int pos);
        void downloadClickListener(Predication predication, Song song, int pos);
        void shareSermonClickListener(Predication predication,int pos);
    }

}
