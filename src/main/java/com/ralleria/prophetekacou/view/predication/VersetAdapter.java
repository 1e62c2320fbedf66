/*
 * Shows a sermon's verses in a RecyclerView and filters them by a search text. VerseFilter leaves
 * mVerses intact and publishes into mFilteredVerses the verses whose accent-stripped content
 * contains the accent-stripped search text. Every position lookup uses mFilteredVerses, and the
 * stripped text is kept in mConstraint so each row can highlight the words. onBindViewHolder
 * builds the displayed string from number, info, content and concordance, chooses the image,
 * similar-sermon line, marking and selection for the row, and hands it all to VerseViewHolder.
 * Setters change state only for later binds and do not notify the adapter.
 */
package com.ralleria.prophetekacou.view.predication;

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

import androidx.annotation.NonNull;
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

    private final WeakReference<Context> mWeakReference;
    private final String mSimilarSermon;
    private final Listener mListener;
    private final Boolean isFirstLM;
    private ArrayList<Verse> mVerses;
    private ArrayList<Integer> markVerses;
    /**
     * Starts as the same list object as mVerses; after filtering it is the filter's result list,
     * or mVerses itself again when the search text is empty.
     */
    private ArrayList<Verse> mFilteredVerses;
    private Bitmap mSermonImageBitmap;
    private int mProgressSeekBarTextSize;
    /**
     * Accent-stripped search text from the last filtering, empty when there is none; each holder
     * receives it to highlight words.
     */
    private String mConstraint;
    private VerseFilter mVerseFilter;
    private boolean isInActionMode;
    /**
     * Adapter positions selected in action mode; they are compared with the bind position, so they
     * refer to the filtered list.
     */
    public LinkedList<Integer> mSelectedPosition;

    public VersetAdapter(ArrayList<Verse> verses, ArrayList<Integer> markVerses, String similarSermon, int progressSeekBarTextSize,
                         Context context, boolean isFirstLM, boolean isInActionMode,
                         Bitmap sermonImageBitmap, LinkedList<Integer> selectedPosition, Listener listener) {
        mVerses = verses;
        this.markVerses = markVerses;
        mFilteredVerses = verses;
        mSimilarSermon = similarSermon;
        mProgressSeekBarTextSize = progressSeekBarTextSize;
        mListener = listener;
        mWeakReference = new WeakReference<>(context);
        mSermonImageBitmap = sermonImageBitmap;
        this.isFirstLM = isFirstLM;
        this.isInActionMode = isInActionMode;
        mSelectedPosition = selectedPosition;
        mConstraint = "";
        // Creates the filter now, so every later getFilter call returns this same instance.
        getFilter();
    }

    @NonNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.verse_item, parent, false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VerseViewHolder holder, int position) {
        //Display the content of the verse
        if (mFilteredVerses.size() > 0) {
            Verse verse = mFilteredVerses.get(position);
            String versetContent;
            boolean containsInfo;
            // markVerses holds verse numbers, not positions, so a marked verse stays marked after
            // filtering moves it.
            boolean isMarked = markVerses.contains(verse.getNumber());

            //Display the image
            if (mSermonImageBitmap != null) {

                // Sermon 9 shows its image below the last row; any other sermon shows it above the
                // first row. The other rows hide the view because holders are recycled. Without a
                // bitmap no image view is touched.
                if (verse.getSermonNumber() == 9) {
                    //Check if it's the last item
                    if (position == mFilteredVerses.size() - 1) {
                        holder.setImageBitmap(verse.getSermonNumber(), mSermonImageBitmap);
                        holder.configBottomImageView(View.VISIBLE);
                    } else {
                        holder.configBottomImageView(View.GONE);
                    }
                } else {
                    if (position == 0) {
                        holder.setImageBitmap(verse.getSermonNumber(), mSermonImageBitmap);
                        holder.configTopImageView(View.VISIBLE);
                    } else {
                        holder.configTopImageView(View.GONE);
                    }
                }
            }


            //Display the link of the similar sermon
            if (position == mFilteredVerses.size() - 1) {
                if (mSimilarSermon != null) {
                    holder.configSimilarSermon(View.VISIBLE, mSimilarSermon, mProgressSeekBarTextSize);
                }
            } else {
                holder.configSimilarSermon(View.GONE, mSimilarSermon, mProgressSeekBarTextSize);
            }

            //Display the verse content
            if (verse.getInfo() != null) {
                // The string always starts with the number and one space, which VerseViewHolder
                // relies on; number 3 with info "i" and content "c" gives "3 i c".
                versetContent = verse.getNumber() + " " + verse.getInfo() + " " + verse.getContent();
                containsInfo = true;
            } else {
                containsInfo = false;
                versetContent = verse.getNumber() + " " + verse.getContent();
            }

            //Append the concordance when there is one
            if (verse.getConcordance() != null) {
                // The concordance is appended after a space, and the final true tells the holder
                // to make its words clickable.
                versetContent += " " + verse.getConcordance();
                holder.configContentTextView(mListener, mWeakReference.get(), verse, isMarked, versetContent, containsInfo,
                        mConstraint, mProgressSeekBarTextSize, true);
            } else {
                holder.configContentTextView(mListener, mWeakReference.get(), verse, isMarked, versetContent, containsInfo,
                        mConstraint, mProgressSeekBarTextSize, false);
            }

            if (!isInActionMode) {
                holder.configContentForActionMode(false, Color.TRANSPARENT);
            } else {
                if (mSelectedPosition.contains(position)) {
                    // Selected rows get a fixed light background; unselected rows and rows outside
                    // action mode are reset to transparent.
                    holder.configContentForActionMode(true, Color.rgb(179, 229, 252));
                } else {
                    holder.configContentForActionMode(false, Color.TRANSPARENT);
                }
            }

            //Creation of the listener
            holder.bind(verse, position, mListener);
        }
    }


    /**
     * Like the other setters here, it takes effect only on the next bind, so the caller must
     * notify the adapter.
     */
    public void setMarkVerses(ArrayList<Integer> markVerses) {
        this.markVerses = markVerses;
    }

    public void setSermonImageBitmap(Bitmap sermonImageBitmap) {
        mSermonImageBitmap = sermonImageBitmap;
    }

    public void setInActionMode(boolean inActionMode) {
        isInActionMode = inActionMode;
    }

    public void setSelectedPosition(LinkedList<Integer> selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return mFilteredVerses.size();
    }

    /**
     * Resets the filtered list to the full new list and drops any earlier filter result;
     * mConstraint keeps its old value until the next filtering.
     */
    public void setVerses(ArrayList<Verse> verses) {
        mVerses = verses;
        mFilteredVerses = mVerses;
    }

    public void setProgressSeekBarTextSize(int progressSeekBarTextSize) {
        mProgressSeekBarTextSize = progressSeekBarTextSize;
    }

    @Override
    public Filter getFilter() {
        if (mVerseFilter == null) {
            mVerseFilter = new VerseFilter();
        }
        return mVerseFilter;
    }

    /**
     * Implemented by the screen; VerseViewHolder wires each method to a view or span of the row.
     */
    public interface Listener {
        //Long click on a verse, returns whether the click was consumed
        boolean longClickOnVerse(Verse verse, int position);

        void onClickListener(TextView view, Verse verse, int position);

        void onClickConcordance(String concordance);

        void onClickImageViewListener(Verse verse, ImageView imageView, int position);
    }

    private class VerseFilter extends Filter {

        /**
         * Filter calls this on a worker thread; mConstraint is written here and read by later
         * binds.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            //Create the FilterResults object
            FilterResults filterResults = new FilterResults();

            //Filter only when a constraint was given
            if (constraint != null && constraint.length() > 0) {
                //Initialize the mConstraint
                mConstraint = Normalizer.normalize(constraint, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                // Each verse's content is stripped of accents the same way and searched for the
                // whole text as one literal, so "Église" matches "eglise"; highlighting later
                // splits the text into single words.
                ArrayList<Verse> verses = new ArrayList<>();

                //Compare with each verse of the interpretation
                for (Verse verse : mVerses) {

                    //Remove accents
                    String contentWithoutAccent =
                            Normalizer.normalize(verse.getContent(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                    //Create the pattern, the constraint taken as plain text
                    Matcher m = Pattern.compile(mConstraint, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.LITERAL).matcher(contentWithoutAccent);

                    //If the constraint was found
                    if (m.find()) {
                        //Add the verse to the list
                        verses.add(verse);
                    }
                }

                //Create the filterResult
                filterResults.count = verses.size();
                // The filter's matching list; publishResults uses values, not count.
                filterResults.values = verses;
            } else {
                //Initialize the mConstraint
                mConstraint = "";

                //Return the entire verse list
                filterResults.count = mVerses.size();
                // A null or empty constraint returns the original list object, so mFilteredVerses
                // and mVerses become the same list again.
                filterResults.values = mVerses;
            }

            return filterResults;
        }

        /**
         * Filter delivers results on the UI thread, where the list can be swapped and the adapter
         * notified.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //Update the UI

            if (results.values == null) {
                // A null result becomes an empty list so getItemCount and binding never see null.
                mFilteredVerses = new ArrayList<>();
            } else {
                mFilteredVerses = (ArrayList<Verse>) results.values;
            }

            // A full refresh, since both the set of rows and the highlighted words can change.
            notifyDataSetChanged();
        }
    }
}
