/*
 * Holds one verse row of a RecyclerView and builds its styled text. The adapter calls the config
 * methods to toggle the image, legend and similar-sermon views. It then calls
 * configContentTextView to render the verse, configContentForActionMode for selection, and bind
 * last to attach click listeners that report to VersetAdapter.Listener. configContentTextView
 * stores the Context in mContext before building spans, because the span builders read colour
 * resources through it. All styling is layered on one SpannableString: bold verse number, small
 * italic info and concordance, clickable concordance words, search hits and a grey background for
 * marked verses.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ItemVerseBinding;
import com.ralleria.prophetekacou.model.Verse;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerseViewHolder extends RecyclerView.ViewHolder {


    /**
     * Assigned on each configContentTextView call and read by setBackgroundOnVerse and the span
     * builders; it is null until the first such call.
     */
    private Context mContext;
    private final ItemVerseBinding binding;
    private static final String TAG = "VerseViewHolder";

    public VerseViewHolder(View itemView) {
        super(itemView);
        binding = ItemVerseBinding.bind(itemView);

    }

    public void configBottomImageView(int visibility) {
        binding.imageBelow.setVisibility(visibility);
    }

    /**
     * The legend view is shown whenever legendImage is non-empty, whatever visibility is passed
     * for the image; legendImage must not be null because isEmpty is called on it.
     */
    public void configTopImageView(int visibility, String legendImage) {
        binding.imageAbove.setVisibility(visibility);
        if (!legendImage.isEmpty()) {
            binding.legendView.setVisibility(View.VISIBLE);
        } else {
            binding.legendView.setVisibility(View.GONE);
        }
    }

    /**
     * Sermon 9 puts its bitmap in the bottom image and also writes the legend text; every other
     * sermon uses the top image and leaves the legend text as it was.
     */
    public void setImageBitmap(int sermonNumber, Bitmap bitmap, String legendImage) {
        if (sermonNumber != 9) {
            binding.imageAbove.setImageBitmap(bitmap);
        } else {
            binding.imageBelow.setImageBitmap(bitmap);
            binding.legendView.setText(legendImage);
        }
    }

    /**
     * Text and size are rebuilt only when the view is made visible, so a hidden view keeps
     * whatever text it had before.
     */
    public void configSimilarSermon(int visibility, String mSimilarSermon, int progressSeekBarTextSize) {
        binding.similarSermon.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            binding.similarSermon.setText(getSpanSForSimilarSermon(mSimilarSermon), TextView.BufferType.SPANNABLE);
            binding.similarSermon.setTextSize(progressSeekBarTextSize);
        }
    }

    /**
     * versetFinalContent must start with the verse number and a space, because getSpannableString
     * reads the character right after that space to size the bold range.
     */
    public void configContentTextView(VersetAdapter.Listener mListener, Context context, Verse verse, boolean isMarkVerse, String versetFinalContent, boolean isInfo, String mConstraint, int progressSeekBarTextSize, boolean isConcordance) {

        this.mContext = context;
        SpannableString spannableString = getSpannableString(versetFinalContent, verse, isConcordance, isInfo, mConstraint, mListener);
        if (isMarkVerse) {
            spannableString = setBackgroundOnVerse(spannableString);
        } else {
            // Unmarked rows get a colour-0, fully transparent, background span over the whole
            // text.
            spannableString.setSpan(new BackgroundColorSpan(0), 0, spannableString.length(), 0);
        }
        binding.contentVerse.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Clickable concordance spans only receive taps once LinkMovementMethod is installed; rows
        // without concordance do not set it here.
        if (isConcordance) {
            binding.contentVerse.setMovementMethod(LinkMovementMethod.getInstance());
        }
        binding.contentVerse.setTextSize(progressSeekBarTextSize);
    }


    /**
     * Adds a grey300 background over the whole string and returns the same instance it was given.
     */
    private SpannableString setBackgroundOnVerse(SpannableString spannableString) {
        spannableString.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.grey300)), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Selection state and background colour are set on the text view itself, underneath any
     * background span inside its text.
     */
    public void configContentForActionMode(boolean isSelected, int colorBackground) {

        binding.contentVerse.setSelected(isSelected);
        binding.contentVerse.setBackgroundColor(colorBackground);


    }

    /**
     * The listeners capture this verse and position at bind time, so a recycled holder is only
     * brought up to date by calling bind again.
     */
    public void bind(Verse verse, int position, VersetAdapter.Listener mListener) {

        binding.contentVerse.setOnLongClickListener(view -> mListener.longClickOnVerse(verse, position));//Longclick listener to enable Multiple Selection
        binding.contentVerse.setOnClickListener(view -> mListener.onClickListener(binding.contentVerse, verse, position));
        binding.imageAbove.setOnClickListener(view -> mListener.onClickImageViewListener(verse, binding.imageAbove, position));
        binding.imageBelow.setOnClickListener(view -> mListener.onClickImageViewListener(verse, binding.imageBelow, position));
    }

    /**
     * Modify the similar sermon view
     *
     * @param similarSermon the value of similar sermons
     * @return SpannableString modified version
     */
    private SpannableString getSpanSForSimilarSermon(String similarSermon) {
        // Each sermon number of the list gets a link-coloured span without underline.
        SpannableString ss = new SpannableString(similarSermon);

        //Construct "XXX, XXX, XXX"
        String[] sermonsNumberString = similarSermon.split(":")[1].split(",");

        //use regex on each sermons
        for (String number : sermonsNumberString) {
            // similarSermon needs a ':' before the list or indexing [1] throws. Each piece keeps
            // its leading space and is compiled as a regular expression, not quoted. Example: for
            // "Similar: 12, 34" the pieces are " 12" and " 34"; " 12" first matches at 8..11, so
            // the span covers the space and the digits. Only the first match in the whole string,
            // prefix included, is used.
            final Pattern pattern = Pattern.compile(number);
            final Matcher matcher = pattern.matcher(similarSermon);
            int startIndex = 0;
            int endIndex = 0;
            // With no match both indices stay 0, so the span is zero-length and styles nothing.
            if (matcher.find()) {
                startIndex = matcher.start();
                endIndex = matcher.end();
            }

            // onClick does nothing, so the span only styles the number; super.updateDrawState
            // applies the paint's link colour before the underline is turned off.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }


    /**
     * Adds spans to a copy of content in four independent passes: number bolding, info styling,
     * concordance links, then search highlighting. Each pass finds its text by searching content,
     * so the input must follow the adapter's layout: number, space, optional info, verse text,
     * optional concordance.
     */
    private SpannableString getSpannableString(String content, Verse verse, boolean isConcordance, boolean isInfo, String mConstraint, VersetAdapter.Listener listener) {
        SpannableString ss = new SpannableString(content);

        // Reads the first character after the number and its space; content must be longer than
        // that or charAt throws. Example: verse 12 with content "12 a Text" reads index 3, which
        // is 'a'.
        String letter = content.charAt(String.valueOf(verse.getNumber()).length() + 1) + "";

        // A letter from a to f widens the bold range to take in the space and the letter: for "12
        // a Text" that is 0..4, "12 a"; otherwise only 0..2, "12", is bold.
        if (letter.equals("a") || letter.equals("b") || letter.equals("c") || letter.equals("d") || letter.equals("e") || letter.equals("f")) {
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(verse.getNumber()).length() + 2, 0);
        } else {
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(verse.getNumber()).length(), 0);
        }

        if (isInfo) {
            String info = verse.getInfo();
            // The info text is quoted so it matches literally when it is compiled as a pattern.
            final Pattern pattern = Pattern.compile(Pattern.quote(info));
            // Only the first literal occurrence is styled; if info is not found the spans cover
            // 0..0 and have no effect.
            final Matcher matcher = pattern.matcher(content);
            int startIndex = 0;
            int endIndex = 0;
            if (matcher.find()) {
                startIndex = matcher.start();
                endIndex = matcher.end();
            }
            // Colour, 0.7 size and italic share one range, so the info text reads as a small blue
            // italic aside.
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue600)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.7f), startIndex, endIndex, 0); // set size

            ss.setSpan(new StyleSpan(Typeface.ITALIC), startIndex, endIndex, 0);
        }

        if (isConcordance) {
            String verseConcordance = verse.getConcordance();
            Log.d("Concordance", "getSpannableString: " + verseConcordance);
            // Splits on any whitespace, Unicode space separators included, so each word gets its
            // own link.
            String[] concordances = verseConcordance.split("[\\p{Zs}\\s]");
            // Declared outside the loop, so a word with no match reuses the previous word's range,
            // or 0..0 if none has matched yet.
            int startIndex = 0;
            int endIndex = 0;
            for (final String concordance : concordances) { // iterate over the words
                // Only the first occurrence in the whole content is linked, which can lie inside
                // the verse text rather than the appended concordance when the word also appears
                // there.
                final Pattern pattern = Pattern.compile(Pattern.quote(concordance));
                final Matcher matcher = pattern.matcher(content);

                if (matcher.find()) {
                    startIndex = matcher.start();
                    endIndex = matcher.end();
                }
                Log.d("Concordance", "getSpannableString: " + concordance);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        // Each span captures its own word, so a tap reports the word it was
                        // attached to.
                        listener.onClickConcordance(concordance);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // blue600 replaces the link colour that super.updateDrawState set.
                        ds.setColor(mContext.getResources().getColor(R.color.blue600));
                        ds.setUnderlineText(false);
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The whole concordance string is searched again so it can be shrunk and italicised as
            // one block; if it is not found, the range left by the word loop is reused.
            final Pattern pattern = Pattern.compile(Pattern.quote(verseConcordance));
            final Matcher matcher = pattern.matcher(content);

            if (matcher.find()) {
                startIndex = matcher.start();
                endIndex = matcher.end();
            }
            ss.setSpan(new RelativeSizeSpan(0.7f), startIndex, endIndex, 0); // set size

            ss.setSpan(new StyleSpan(Typeface.ITALIC), startIndex, endIndex, 0);
        }

        // An empty constraint means no active search, so no highlight spans are added.
        if (!mConstraint.isEmpty()) {
            //Strip the accents so the content matches the normalized constraint
            String contentAccentuee = Normalizer.normalize(content, Normalizer.Form.NFD);
            // Indices found in this stripped copy are applied to ss, which wraps the original
            // content; they line up when accented letters were single precomposed characters,
            // since NFD plus stripping turns "é" into "e" one for one.
            String sChaineSansAccents = contentAccentuee.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

            // Each space-separated word is highlighted on its own, whereas the adapter's filter
            // matches the constraint as one string.
            String[] constraintForColor = mConstraint.split(" ");

            for (String w : constraintForColor) {
                // LITERAL makes regex characters in the word match as plain text, and UNICODE_CASE
                // extends case-insensitive matching beyond ASCII letters.
                final Pattern pattern = Pattern.compile(w, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.LITERAL);
                final Matcher matcher = pattern.matcher(sChaineSansAccents);

                while (matcher.find()) { // iterate over all occurrences of the word
                    int startIndex = matcher.start();
                    int endIndex = matcher.end();
                    // Each hit gets the fixed foreground colour plus bold, layered over any
                    // styling from the earlier passes.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ED7F10")), startIndex,
                            endIndex, 0);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
                }
            }
        }
        return ss;
    }


}
