/*
 * Shows search-result verses in research_item rows. ResearchViewHolder draws every row from its
 * verse plus the adapter-wide pattern string and simple-search flag, so all rows follow the same
 * search settings. Taps on a row's content view go to the ResearchAdapListener with that verse and
 * position. Setters let a caller reuse one adapter for a new search by swapping the verses, the
 * pattern and the flag.
 */
package com.ralleria.prophetekacou.controller.adapter.predication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.view.predication.ResearchViewHolder;

import java.util.ArrayList;

public class ResearchAdapter extends RecyclerView.Adapter<ResearchViewHolder> {

    private ArrayList<Verse> mVerses;
    /**
     * Shared by every row and passed unchanged to the holder on each bind.
     */
    private String mRegex;
    private boolean mIsSimpleSearch;
    private ResearchAdapListener mListener;

    /**
     * Receives taps on a result's content view.
     */
    public interface ResearchAdapListener{
        void clickOnContentView(Verse verse, int position);
    }

    public ResearchAdapter(ArrayList<Verse> verses, String regex, boolean isSimpleSearch, ResearchAdapListener listener){
        mVerses = verses;
        mRegex = regex;
        mIsSimpleSearch = isSimpleSearch;
        mListener = listener;
    }

    @NonNull
    @Override
    public ResearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.research_item,parent,false);
        return new ResearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResearchViewHolder holder, int position) {
        if(mVerses.size()>0){
            Verse verse = mVerses.get(position);
            // The pattern and mode are read at bind time, so after a setter call only rows that
            // are bound again reflect the change.
            holder.updateView(verse, mRegex, mIsSimpleSearch);
            // Attached to the holder's content view rather than the whole row; it captures the
            // verse and position from this bind.
            holder.getContentView().setOnClickListener(v -> mListener.clickOnContentView(verse,position));
        }
    }

    @Override
    public int getItemCount() {
        return mVerses.size();
    }

    public ArrayList<Verse> getVerses() {
        return mVerses;
    }

    /**
     * Like the other setters, this only reassigns the field and never notifies; a caller must ask
     * the adapter to refresh afterwards, or rows already on screen keep the old results.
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

    public boolean isSimpleSearch() {
        return mIsSimpleSearch;
    }

    public void setSimpleSearch(boolean simpleSearch) {
        mIsSimpleSearch = simpleSearch;
    }
}
