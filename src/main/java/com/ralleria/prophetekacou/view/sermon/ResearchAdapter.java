/*
 * RecyclerView adapter for search results. Each row receives its verse, the query to highlight and
 * whether it came from a phrase search, and a tap reports the verse and position to the listener
 * given by the activity. The setters only replace fields, so the caller must call
 * notifyDataSetChanged afterwards, as ResearchActivity does.
 */
package com.ralleria.prophetekacou.view.sermon;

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

    /**
     * Callback for a tap on a row's text.
     */
    public interface ResearchAdapListener {
        void clickOnContentView(Verse verse, int position);
    }
    private final ResearchAdapListener mListener;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear after a
     * notify.
     */
    public ResearchAdapter(ArrayList<Verse> mVerses, String mRegex,boolean isSimpleSearch, ResearchAdapListener mListener) {
        this.mVerses = mVerses;
        this.mRegex = mRegex;
        this.mIsSimpleSearch = isSimpleSearch;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ResearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_research, parent, false);
        return new ResearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResearchViewHolder holder, int position) {
        // This guard skips binding when the list is empty.
        if(this.mVerses.size() > 0 ){
            Verse verse = this.mVerses.get(position);
            holder.updateView(verse, this.mRegex,this.mIsSimpleSearch);
            // The listener gets the position captured when this row was bound.
            holder.getContentView().setOnClickListener(v -> mListener.clickOnContentView(verse, position));
        }
    }

    @Override
    public int getItemCount() {
        return this.mVerses.size();
    }

    /**
     * Does not notify; the caller must refresh the view.
     */
    public void setVerses(ArrayList<Verse> mVerses) {
        this.mVerses = mVerses;
    }

    public String getRegex() {
        return mRegex;
    }

    public void setRegex(String regex) {
        this.mRegex = regex;
    }

    public void setSimpleSearch(boolean simpleSearch) {
        this.mIsSimpleSearch = simpleSearch;
    }
}
