/*
 * Displays a sermon's verses in verse_item rows and filters them by text. Two lists are kept:
 * mVerses is the full set and mFilteredVerses is what the RecyclerView shows. Both start as the
 * same list, and VerseFilter replaces only the shown one. Each bind builds the row text from
 * number, info, content and concordance, sets images for a few sermon numbers, adds the
 * similar-sermon footer on the last row and colours the row from the owning
 * ReadPredicationActivity's action-mode state.
 */
package com.ralleria.prophetekacou.controller.adapter.predication;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.view.predication.VerseViewHolder;

import java.util.ArrayList;

public class VersetAdapter extends RecyclerView.Adapter<VerseViewHolder> implements Filterable {

    private ArrayList<Verse> mVerses;
    /**
     * Starts as the same object as mVerses; a non-empty filter makes it a new list, and an empty
     * filter makes it mVerses again.
     */
    private ArrayList<Verse> mFilteredVerses;
    private String mSimilarSermon;
    private int mProgressSeekBarTextSize;
    private Listener mListener;
    private VerseFilter mVerseFilter;
    private Context mContext;
    private ReadPredicationActivity mReadPredicationActivity;
    /**
     * Chooses which of the activity's two action-mode flag and selection pairs this adapter reads:
     * the fields ending in 1 when true, those ending in 2 otherwise.
     */
    private Boolean isForLayoutManager1;

    public interface Listener{
        void onClickListener(TextView contentView, Verse verse, int pos);
        boolean longClickOnVerse(Verse verse, int pos);
        void onClickConcordance(String concordance);
    }

    public VersetAdapter(ArrayList<Verse> verses,String similarSermon, int progressSeekBarTextSize, Context c, boolean isForLayourManager1, Listener listener){
        mVerses = verses;
        mFilteredVerses = verses;
        mSimilarSermon = similarSermon;
        mProgressSeekBarTextSize = progressSeekBarTextSize;
        mListener = listener;
        mContext = c;
        // The Context must be that activity; any other Context makes this cast throw
        // ClassCastException.
        mReadPredicationActivity = (ReadPredicationActivity) c;
        isForLayoutManager1 = isForLayourManager1;
        // Creates the filter now; the return value is not needed because getFilter caches it in
        // mVerseFilter.
        getFilter();
    }

    @NonNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.verse_item,parent,false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VerseViewHolder holder, int position) {

        if(mFilteredVerses.size()>0){
            Verse verse = mFilteredVerses.get(position);

            // Sermon 9 shows the bottom image only on the last row. Sermon 75 shows the top image
            // only on row 0. Sermons 17 and 146 switch the top image to the confession drawable
            // and show it only on row 0. Any other sermon number leaves both image views as they
            // were.
            if(verse.getSermonNumber()==9){
                if(position == mFilteredVerses.size()-1){
                    holder.configBottomImageView(View.VISIBLE);
                }else{
                    holder.configBottomImageView(View.GONE);
                }
            }else if(verse.getSermonNumber()==75){
                if(position == 0){
                    holder.configTopImageView(View.VISIBLE);
                }else{
                    holder.configTopImageView(View.GONE);
                }
            } else if (verse.getSermonNumber()==17 || verse.getSermonNumber()==146){
                if(position==0){
                    holder.setResTopImageView(R.drawable.confession);
                    holder.configTopImageView(View.VISIBLE);
                }else{
                    holder.configTopImageView(View.GONE);
                }
            }

            // Every row but the last hides the footer. The last row shows it only when a similar
            // sermon is set, and with null its footer visibility is left as it was. With 5 shown
            // verses, row 4 is the last.
            if(position == mFilteredVerses.size()-1){
                if(mSimilarSermon!=null) {
                    holder.configSimilarSermon(View.VISIBLE, mSimilarSermon, mProgressSeekBarTextSize);
                }
            }else{
                holder.configSimilarSermon(View.GONE,mSimilarSermon,mProgressSeekBarTextSize);
            }

            String verseContent;
            boolean hasInfo;

            // Builds "number info content" or "number content". For example, number 3, info "(a)"
            // and content "Text" give "3 (a) Text", and hasInfo tells the holder the info part is
            // present.
            if(verse.getInfo()!=null){
                verseContent = verse.getNumber() +" "+ verse.getInfo() + " " + verse.getContent();
                hasInfo = true;
            }else{
                verseContent = verse.getNumber() + " " + verse.getContent();
                hasInfo = false;
            }

            // A concordance is appended after a space, and the last argument tells the holder it
            // is there; "3 Text" with concordance "C" becomes "3 Text C".
            if(verse.getConcordance()!=null){
                verseContent = verseContent + " " + verse.getConcordance();
                holder.configContentTextView(mListener,mContext,verse,verseContent,hasInfo,mProgressSeekBarTextSize,true);
            }else{
                holder.configContentTextView(mListener,mContext,verse,verseContent,hasInfo,mProgressSeekBarTextSize,false);
            }

            // A row is highlighted only while the matching action mode is on and its position is
            // in that mode's selection. Otherwise it is reset to transparent, which also clears
            // colour left on a recycled view.
            if(isForLayoutManager1){
                if(!mReadPredicationActivity.is_in_action_mode1){
                    holder.configContentForActionMode(false, Color.TRANSPARENT);
                }else{
                    // Selection is matched by index in the shown, possibly filtered, list, not by
                    // verse.
                    if(mReadPredicationActivity.selected_position1.contains(position)){
                        holder.configContentForActionMode(true, Color.rgb(179, 229, 252));
                    }else{
                        holder.configContentForActionMode(false, Color.TRANSPARENT);
                    }
                }
            }else{
                if(!mReadPredicationActivity.is_in_action_mode2){
                    holder.configContentForActionMode(false, Color.TRANSPARENT);
                }else{
                    if(mReadPredicationActivity.selected_position2.contains(position)){
                        holder.configContentForActionMode(true, Color.rgb(179, 229, 252));
                    }else{
                        holder.configContentForActionMode(false, Color.TRANSPARENT);
                    }
                }
            }
            // Binding comes last and receives the same verse, position and listener used above.
            holder.bind(verse, position, mListener);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count drops while a text filter is in effect.
        return mFilteredVerses.size();
    }

    public int getProgressSeekBarTextSize() {
        return mProgressSeekBarTextSize;
    }

    /**
     * Returns the full list, not the filtered one.
     */
    public ArrayList<Verse> getVerses() {
        return mVerses;
    }

    /**
     * Resets both lists to the new one, which drops any active filter; it does not notify.
     */
    public void setVerses(ArrayList<Verse> verses) {
        mVerses = verses;
        mFilteredVerses = verses;
    }

    /**
     * Only stored; rows use the new size when they are next bound.
     */
    public void setProgressSeekBarTextSize(int progressSeekBarTextSize) {
        mProgressSeekBarTextSize = progressSeekBarTextSize;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused on later calls.
        if (mVerseFilter == null){
            mVerseFilter = new VerseFilter();
        }
        return mVerseFilter;
    }

    private class VerseFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if(constraint!=null && constraint.length()>0){
                ArrayList<Verse> filterVerses = new ArrayList<>();
                for(Verse v : mVerses){
                    // Precondition: every verse's content must be non-null for toLowerCase to run.
                    if(v.getContent().toLowerCase().contains(constraint.toString().toLowerCase())){
                        filterVerses.add(v);
                    }
                }
                filterResults.count = filterVerses.size();
                filterResults.values = filterVerses;
            }else{
                filterResults.count = mVerses.size();
                filterResults.values = mVerses;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread; it swaps the shown list and redraws every row.
            mFilteredVerses = (ArrayList<Verse>) results.values;
            notifyDataSetChanged();
        }
    }
}
