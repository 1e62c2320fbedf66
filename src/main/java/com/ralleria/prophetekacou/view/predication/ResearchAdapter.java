/*
 * Lists search-result verses, and each row highlights the matches of the current regex in the
 * verse text through ResearchViewHolder. A tap on a row's text goes to ResearchAdapListener with
 * that verse and position. The verse list, regex and search mode can be swapped through setters,
 * which affect only later binds.
 */
package com.ralleria.prophetekacou.view.predication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Verse;

import java.util.ArrayList;

public class ResearchAdapter extends RecyclerView.Adapter<ResearchViewHolder> {

    private ArrayList<Verse> mVerses;
    private String mRegex;
    private boolean mIsSimpleSearch;
    private final ResearchAdapListener mListener;

    public ResearchAdapter(ArrayList<Verse> verses, String regex, boolean isSimpleSearch, ResearchAdapListener listener) {
        mVerses = verses;
        mRegex = regex;
        mIsSimpleSearch = isSimpleSearch;
        mListener = listener;
    }

    @NonNull
    @Override
    public ResearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_item, parent, false);
        return new ResearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResearchViewHolder holder, int position) {
        // An empty list yields zero items, so this guard only protects against binds arriving
        // after the list was emptied.
        if (mVerses.size() > 0) {
            Verse verse = mVerses.get(position);
            holder.updateView(verse, mRegex, mIsSimpleSearch);
            // The lambda captures this bind's verse and position, so a recycled holder always
            // reports the row it currently shows.
            holder.getContentView().setOnClickListener(v -> mListener.clickOnContentView(verse, position));
        }
    }

    @Override
    public int getItemCount() {
        return mVerses.size();
    }

    /**
     * Does not notify the adapter; the caller must call a notify method for the new list, regex or
     * mode to be shown.
     */
    public void setVerses(ArrayList<Verse> verses) {
        mVerses = verses;
    }

    public String getRegex() {
        return mRegex;
    }

    public void setRegex(String regex) {
        mRegex = regex;
    }

    public void setSimpleSearch(boolean isSimpleSearch) {
        mIsSimpleSearch = isSimpleSearch;
    }

    /**
     * Implemented by the search screen to react to a tap on a result's text.
     */
    public interface ResearchAdapListener {
        void clickOnContentView(Verse verse, int position);
    }
}
