/*
 * Shows a list of predications in a RecyclerView, pairing each row with the song at the same index
 * of a parallel observable song list. Rows are inflated from list_predication and filled by
 * ListPredicationViewHolder, which receives the predication, its song, the weak context reference
 * and a boolean flag. Row clicks go to the Listener passed in. The flag is computed from the
 * chapter text for one database file name only, and is false for every other file.
 */
package com.ralleria.prophetekacou.view.predication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Predication;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.view.ListPredicationViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PredicationAdapter extends RecyclerView.Adapter<ListPredicationViewHolder> {

    private final ArrayList<Predication> mPredications;
    private final ObservableArrayList<Song> mSongObservableArrayList;
    private final Listener mListener;
    /**
     * Held weakly so the adapter does not keep the context alive; inflation and row updates need
     * it to still be reachable when they run.
     */
    private final WeakReference<Context> mContextWeakReference;
    private final String mDbFileName;

    public PredicationAdapter(Context context, String dbFileName, ArrayList<Predication> predications,
                              ObservableArrayList<Song> songObservableArrayList, Listener listener) {
        mPredications = predications;
        mSongObservableArrayList = songObservableArrayList;
        mListener = listener;
        mContextWeakReference = new WeakReference<>(context);
        mDbFileName = dbFileName;
    }

    @NonNull
    @Override
    public ListPredicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListPredicationViewHolder(LayoutInflater.from(mContextWeakReference.get())
                .inflate(R.layout.list_predication, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListPredicationViewHolder holder, int position) {

        //Display the content of the predications
        if (!mPredications.isEmpty()) {
            Predication predication = mPredications.get(position);
            // Songs are looked up by the same position as predications, so the song list must be
            // at least as long as the predication list or get throws.
            Song song = mSongObservableArrayList.get(position);
            // The file name is compared case-insensitively, and only for this name are chapters
            // checked; every other database passes false.
            if (mDbFileName.equalsIgnoreCase("matth25v6_zh.db")) {
                // contains is a substring test, so any chapter string holding one of these three
                // digit sequences qualifies, not only an exact match.
                boolean isSpecialChapter =
                        (predication.getChapitre().contains("139") || predication.getChapitre().contains("140") || predication.getChapitre().contains("141"));
                holder.updateUI(predication, song, mContextWeakReference, isSpecialChapter);
            } else {
                holder.updateUI(predication, song, mContextWeakReference, false);
            }
            // Called on every bind so the listener callbacks receive the row's current
            // predication, song and position.
            holder.bind(mListener, predication, song, position);

        }
    }

    @Override
    public int getItemCount() {
        return mPredications.size();
    }

    /**
     * Implemented by the screen that shows the list; each holder gets it in bind and forwards its
     * row clicks to these methods.
     */
    public interface Listener {
        void titleClickListener(Predication predication, Song song, int position);

        void downloadClickListener(Predication predication, Song songOfPredication, int position);

        void shareSermonClickListener(Predication predication, int position);
    }
}
