/*
 * Feeds a list of verses to a RecyclerView and filters it by search text. mVerses holds the full
 * list and mFilteredVerses the rows shown; both start as the same list, and VerseFilter swaps in
 * the matches and calls notifyDataSetChanged. The filter also stores the accent-stripped search
 * text in mConstraint, which onBindViewHolder passes to each VerseViewHolder for highlighting. Per
 * row, onBindViewHolder builds the display string, places the sermon image and similar-sermon
 * line, applies marking and action-mode selection, then binds click listeners.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Verse;

import java.lang.ref.WeakReference;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersetAdapter extends RecyclerView.Adapter<VerseViewHolder> implements Filterable {

    /**
     * Verse numbers, not positions, whose rows get the grey marked background.
     */
    private ArrayList<Integer> markVerses;
    private final Listener mListener;
    private final Boolean isFirstLM;
    private boolean isInActionMode;
    /**
     * Adapter positions of the rows selected in action mode, checked at bind time.
     */
    public LinkedList<Integer> mSelectedPosition;
    /**
     * Accent-stripped search text: written by VerseFilter, read at every bind, and empty when no
     * search is active.
     */
    private String mConstraint;
    private ArrayList<Verse> mVerses;
    private ArrayList<Verse> mFilteredVerses;
    private final String mSimilarSermon;
    /**
     * The Context is held weakly; get() returns null once it has been collected, and that value is
     * handed to the holder.
     */
    private final WeakReference<Context> mWeakReference;
    private VerseFilter mVerseFilter;
    private int mProgressSeekBarTextSize;
    private Bitmap mSermonImageBitmap;
    private String legendImage;


    public VersetAdapter(ArrayList<Verse> verses, ArrayList<Integer> markVerses, String mSimilarSermon, int progressSeekBarTextSize, Context context, boolean isFirstLM, boolean isInActionMode, Bitmap mSermonImageBitmap, String legendImage, LinkedList<Integer> mSelectedPosition, Listener mListener) {

        this.mVerses = verses;
        this.markVerses = markVerses;
        this.mFilteredVerses = verses;
        this.mSimilarSermon = mSimilarSermon;
        this.mProgressSeekBarTextSize = progressSeekBarTextSize;
        this.mListener = mListener;
        this.mWeakReference = new WeakReference<>(context);
        this.mSermonImageBitmap = mSermonImageBitmap;
        this.isFirstLM = isFirstLM;
        this.isInActionMode = isInActionMode;
        this.mSelectedPosition = mSelectedPosition;
        this.mConstraint = "";
        this.legendImage = legendImage;
        // Creates the VerseFilter eagerly; the returned filter is not used here.
        getFilter();
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VerseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_verse, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final VerseViewHolder viewHolder, int position) {
        // Guards against an empty filtered list before get(position).
        if (!mFilteredVerses.isEmpty()) {
            Verse verse = mFilteredVerses.get(position);

            int number = verse.getNumber();
            // Marking is looked up by verse number, so it follows the verse when filtering changes
            // its position.
            boolean isMarkVerse = markVerses.contains(number);


            if (mSermonImageBitmap != null) {

                // Sermon 9 shows the image under its last row and other sermons above their first
                // row. Positions are in the filtered list, so during a search the image follows
                // the first or last match. With no bitmap set, the image views are left untouched.
                if (verse.getSermonNumber() == 9) { //if sermon is LM
                    if (position == mFilteredVerses.size() - 1) { //last
                        viewHolder.setImageBitmap(verse.getSermonNumber(), mSermonImageBitmap, legendImage);
                        viewHolder.configBottomImageView(View.VISIBLE);
                    } else {
                        viewHolder.configBottomImageView(View.GONE);
                    }
                } else {
                    if (position == 0) { //first
                        viewHolder.setImageBitmap(verse.getSermonNumber(), mSermonImageBitmap, legendImage);
                        viewHolder.configTopImageView(View.VISIBLE, legendImage);
                    } else {
                        viewHolder.configTopImageView(View.GONE, legendImage);
                    }
                }
            }

            // The similar-sermon line appears only on the last row and only when mSimilarSermon is
            // non-null; all other rows hide it.
            if (position == mFilteredVerses.size() - 1) {
                if (mSimilarSermon != null) {
                    viewHolder.configSimilarSermon(View.VISIBLE, mSimilarSermon, mProgressSeekBarTextSize);
                }
            } else {
                viewHolder.configSimilarSermon(View.GONE, mSimilarSermon, mProgressSeekBarTextSize);
            }

            //Get the Content of the verse
            boolean isInfo = false;
            String versetContent;
            if (verse.getInfo() != null) {
                // The number and a space must lead the string, because VerseViewHolder reads the
                // character after that space to decide how much to bold. Example: number 3, info
                // "a" and content "Text" give "3 a Text".
                versetContent = verse.getNumber() + " " + verse.getInfo() + " " + verse.getContent();
                isInfo = true;
            } else {
                versetContent = verse.getNumber() + " " + verse.getContent();
            }


            if (verse.getConcordance() != null) {
                //generate link here
                String versetFinalContent = versetContent + " " + verse.getConcordance();
                // The concordance is appended after one space at the end, and passing true makes
                // the holder link each of its words.
                viewHolder.configContentTextView(mListener, mWeakReference.get(), verse, isMarkVerse, versetFinalContent, isInfo, mConstraint, mProgressSeekBarTextSize, true);

            } else { //displays verset as it is
                viewHolder.configContentTextView(mListener, mWeakReference.get(), verse, isMarkVerse, versetContent, isInfo, mConstraint, mProgressSeekBarTextSize, false);


            }

            //Selected item AFTER Configuring the text
            if (!isInActionMode) {
                // Outside action mode every row is unselected with background 0, so no selection
                // colour carries over from a recycled holder.
                viewHolder.configContentForActionMode(false, 0);
            } else {
                if (mSelectedPosition.contains(position)) {
                    // Selected rows get a light blue background; membership is by position, so
                    // selection refers to rows of the filtered list.
                    viewHolder.configContentForActionMode(true, Color.rgb(179, 229, 252));
                } else {
                    viewHolder.configContentForActionMode(false, 0);
                }
            }


            viewHolder.bind(verse, position, mListener);
        }


    }

    /**
     * Replaces the marked numbers without notifying the RecyclerView; rows change only when the
     * caller triggers a rebind.
     */
    public void setMarkVerses(ArrayList<Integer> marks) {
        this.markVerses = marks;
    }

    @Override
    public int getItemCount() {
        return mFilteredVerses.size();
    }

    /**
     * Points both lists at the new list, dropping any filtered result; mConstraint is kept, and no
     * notify is sent.
     */
    public void setVerses(ArrayList<Verse> verses) {
        this.mVerses = verses;
        this.mFilteredVerses = verses;
    }

    /**
     * Used at the next bind for both verse text and similar-sermon text; no notify is sent.
     */
    public void setProgressSeekBarTextSize(int progressSeekBarTextSize) {
        this.mProgressSeekBarTextSize = progressSeekBarTextSize;
    }

    /**
     * A null bitmap makes onBindViewHolder skip all image handling.
     */
    public void setSermonImageBitmap(Bitmap ImageBitmap) {
        this.mSermonImageBitmap = ImageBitmap;
    }

    /**
     * Takes effect at the next bind; the adapter does not notify itself.
     */
    public void setInActionMode(boolean inActionMode) {
        isInActionMode = inActionMode;
    }

    /**
     * Replaces the list reference checked at bind time, without notifying.
     */
    public void setSelectedPosition(LinkedList<Integer> selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    @Override
    public Filter getFilter() {
        if (mVerseFilter == null) {
            mVerseFilter = new VerseFilter();
        }
        return mVerseFilter;
    }

    /**
     * Callbacks for row events; the boolean from longClickOnVerse is returned as the long-click
     * result, so true consumes the event.
     */
    public interface Listener {
        boolean longClickOnVerse(Verse verse, int position);

        void onClickListener(TextView textView, Verse verse, int position);

        void onClickConcordance(String concordance);

        void onClickImageViewListener(Verse verse, ImageView imageView, int position);
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread.
     */
    private class VerseFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint clears mConstraint and restores the full list.
            if ((constraint != null && constraint.length() > 0)) {

                //Strip the accents from the constraint
                String contentAccentuee = Normalizer.normalize(constraint, Normalizer.Form.NFD);
                String sChaineSansAccents = contentAccentuee.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                // Stored here so the bind after publishResults highlights the same text that was
                // used to filter.
                mConstraint = sChaineSansAccents;

                ArrayList<Verse> filterList = new ArrayList<>();
                // Only each verse's content is searched, not its info or concordance. Example: the
                // constraint "Élu" becomes "Elu" and matches content "élus", which strips to
                // "elus", ignoring case.
                for (Verse verse : mVerses) {
                    //get the verse content and Normalize it
                    String content = verse.getContent();

                    String verseContentAccentuee = Normalizer.normalize(content, Normalizer.Form.NFD);
                    String verseSansAccents = verseContentAccentuee.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                    //Find mConstraint case-insensitively (Unicode-aware), read as plain text
                    final Pattern pattern = Pattern.compile(mConstraint, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.LITERAL);
                    final Matcher matcher = pattern.matcher(verseSansAccents);

                    // The whole constraint, spaces included, must occur as one run; the holder's
                    // highlighting instead splits it into words.
                    if (matcher.find()) {
                        filterList.add(verse);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                mConstraint = "";
                results.count = mVerses.size();
                results.values = mVerses;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Null values become an empty list so getItemCount and the bind guard still work.
            if (results.values == null) {
                mFilteredVerses = new ArrayList<>();
            } else {
                // Unchecked cast: values is the ArrayList set in performFiltering, either
                // filterList or mVerses itself.
                mFilteredVerses = (ArrayList<Verse>) results.values;
            }
            // A full refresh rebinds every row, which also reapplies highlighting with the new
            // mConstraint.
            notifyDataSetChanged();
        }
    }
}
