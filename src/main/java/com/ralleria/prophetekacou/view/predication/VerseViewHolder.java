/*
 * Renders one verse row. It builds a styled SpannableString for the verse text: the number is
 * bold, the info small, italic and colored, the concordance words are clickable, and the search
 * words are highlighted. It also applies the marked and selection backgrounds, shows the sermon
 * image above or below, and sets the similar-sermon line. VersetAdapter calls the config methods
 * while binding, then bind to attach click handlers that forward to its Listener.
 * configContentTextView stores the context in mContext before building spans, because
 * setBackgroundOnVerse and the span builders read it.
 */
package com.ralleria.prophetekacou.view.predication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.ralleria.prophetekacou.databinding.VerseItemBinding;
import com.ralleria.prophetekacou.model.Verse;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerseViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "VerseViewHolder";
    private final VerseItemBinding binding;
    /**
     * Set on each configContentTextView call; read for color resources by setBackgroundOnVerse,
     * the info span and the concordance span's draw callback.
     */
    private Context mContext;

    //Constructor
    public VerseViewHolder(@NonNull View itemView) {

        super(itemView);

        binding = VerseItemBinding.bind(itemView);
    }

    /**
     * Takes a View visibility constant; the adapter passes VISIBLE or GONE.
     */
    public void configBottomImageView(int visibility) {
        binding.imageBelow.setVisibility(visibility);
    }

    public void configTopImageView(int visibility) {
        binding.imageAbove.setVisibility(visibility);
    }

    /**
     * Sermon number 9 puts the bitmap in the lower image view and any other number in the upper
     * one, matching which view the adapter makes visible.
     */
    public void setImageBitmap(int sermonNumber, Bitmap bitmap) {
        if (sermonNumber != 9) {
            binding.imageAbove.setImageBitmap(bitmap);
        } else {
            binding.imageBelow.setImageBitmap(bitmap);
        }

    }

    /**
     * Text and size are set only when the line is shown; with any other visibility only the view's
     * visibility changes.
     */
    public void configSimilarSermon(int visibility, String similarSermon, int progressSeekBarTextSize) {
        binding.similarSermon.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            binding.similarSermon.setText(getSpanSForSimilarSermon(similarSermon), TextView.BufferType.SPANNABLE);
            binding.similarSermon.setTextSize(progressSeekBarTextSize);
        }

    }



    /**
     * versetContent is the whole displayed string, starting with the verse number and one space;
     * constraint is the accent-stripped search text, empty when not filtering.
     */
    public void configContentTextView(VersetAdapter.Listener listener, Context context, Verse verse, boolean markVerseDb, String versetContent,
                                      boolean containsInfo, String constraint, int progressSeekBarTextSize, boolean containsConcordance) {
        mContext = context;
        SpannableString spannableString = getSpannableString(versetContent, verse, containsConcordance, containsInfo, constraint,
                listener);

        //Add color to the marked verse
        if (markVerseDb) {
            // Marked verses get a background span over the whole text, taken from a color
            // resource.
            spannableString = setBackgroundOnVerse(spannableString);
        } else {
            // Unmarked verses get a transparent background span over the whole text instead.
            spannableString.setSpan(
                    new BackgroundColorSpan(Color.TRANSPARENT), 0, spannableString.length(), 0);
        }
        binding.contentVerse.setText(spannableString, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod lets the ClickableSpans on concordance words receive taps; rows
        // without a concordance don't set it.
        if (containsConcordance) {
            binding.contentVerse.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Applied after setText; setTextSize treats the value as sp.
        binding.contentVerse.setTextSize(progressSeekBarTextSize);
    }


    /**
     * Covers the whole text with one background span and returns the same object it was given,
     * which has been changed in place.
     */
    private SpannableString setBackgroundOnVerse(SpannableString spannableString) {

        //Add to each character a background color span
        spannableString.setSpan(
                new BackgroundColorSpan(mContext.getResources().getColor(R.color.grey300)),
                0, spannableString.length(), 0);

        //Return the spannable string
        return spannableString;
    }

    public void configContentForActionMode(boolean isSelected, int color) {
        // Selection state and background are set on every bind, because holders are reused for
        // other positions.
        binding.contentVerse.setSelected(isSelected);
        binding.contentVerse.setBackgroundColor(color);
    }

    /**
     * Each bind replaces the previous listeners, so the captured verse and position match the
     * current row.
     */
    public void bind(Verse verseEntity, int position, VersetAdapter.Listener listener) {

        binding.contentVerse.setOnLongClickListener(v -> listener.longClickOnVerse(verseEntity, position));

        binding.contentVerse.setOnClickListener(v -> listener.onClickListener(binding.contentVerse, verseEntity, position));

        // Both images report to the same callback and pass the tapped ImageView so the receiver
        // can tell them apart.
        binding.imageAbove.setOnClickListener(v -> listener.onClickImageViewListener(verseEntity, binding.imageAbove, position));

        binding.imageBelow.setOnClickListener(v -> listener.onClickImageViewListener(verseEntity, binding.imageBelow, position));
    }

    private SpannableString getSpanSForSimilarSermon(String similarSermon) {

        SpannableString spannableString = new SpannableString(similarSermon);
        // Only the text after the first colon is split on commas, so the string must contain a
        // colon or index 1 throws; for example "x:1,2" gives "1" and "2".
        String[] splitProgression = similarSermon.split(":")[1].split(",");

        int indexStart = 0, indexEnd = 0;
        for (String progression : splitProgression) {
            Matcher matcher = Pattern.compile(progression).matcher(similarSermon);
            if (matcher.find()) {
                indexStart = matcher.start();
                indexEnd = matcher.end();
            }

            //Click span for the similar sermon, not attached to the text
            ClickableSpan clickableSpanSimilarSermon = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                }
            };
        }
        return spannableString;

    }

    /**
     * Spans are added in a fixed order: verse number, info, concordance, then search words.
     */
    private SpannableString getSpannableString(String content, Verse verse, boolean containsConcordance, boolean containsInfo,
                                               String constraint, VersetAdapter.Listener listener) {
        SpannableString spannableString = new SpannableString(content);


        //Character following the verse number
        char symbol = content.charAt(String.valueOf(verse.getNumber()).length() + 1);


        //If it's not a letter from a to f, bold only the number; otherwise include the letter
        if (!Character.toString(symbol).equals("a") && !Character.toString(symbol).equals("b") &&
                !Character.toString(symbol).equals("c") && !Character.toString(symbol).equals("d")
                && !Character.toString(symbol).equals("e") && !Character.toString(symbol).equals("f")) {
            // Without a letter suffix only the digits are bold; for number 12 that covers indices
            // 0 to 2.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(verse.getNumber()).length(), 0);
        } else {
            // With a letter suffix the range also takes the space and the letter; "12 a" is bolded
            // from 0 to 4.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(verse.getNumber()).length() + 2, 0);
        }

        //Try to find infoF when it's not empty
        if (containsInfo) {
            // The info text is quoted so it is matched as plain text, not as a regex.
            Matcher matcher = Pattern.compile(Pattern.quote(verse.getInfo())).matcher(content);
            int indexStart = 0, indexEnd = 0;
            // The loop stops after the first find, so only the first occurrence is styled; with no
            // match the range stays 0 to 0 and covers no characters.
            while (matcher.find()) {
                indexStart = matcher.start();
                indexEnd = matcher.end();
                break;
            }

            //Set Span of infoF when it's not empty
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue600)),
                    indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Info is drawn at 70% of the text size and in italics, on top of its color.
            spannableString.setSpan(
                    new RelativeSizeSpan(0.7f), indexStart, indexEnd, 0);
            spannableString.setSpan(
                    new StyleSpan(Typeface.ITALIC), indexStart, indexEnd, 0);
        }

        //Try to find concordance
        if (containsConcordance) {
            String verseConcordance = verse.getConcordance();
            Log.d("Concordance", "getSpannableString: " + verseConcordance);

            int indexStart = 0, indexEnd = 0;

            // The concordance is split on whitespace, including Unicode space separators, and each
            // piece gets its own clickable span.
            String[] splitConcordance = verseConcordance.split("[\\p{Zs}\\s]");
            for (String concordance : splitConcordance) {
                // Each piece is searched as plain text from the start of the whole content, so its
                // first occurrence anywhere in the verse gets the span.
                Matcher matcher = Pattern.compile(Pattern.quote(concordance)).matcher(content);
                if (matcher.find()) {
                    indexStart = matcher.start();
                    indexEnd = matcher.end();
                }

                Log.d("Concordance", "getSpannableString: " + concordance);
                //Add the click listener to the concordance
                ClickableSpan clickableSpanConcordance = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Color is set while drawing, so the link keeps the info color without an
                        // underline.
                        ds.setColor(mContext.getResources().getColor(R.color.blue600));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Only the tapped word, not the whole concordance, is sent to the
                        // listener.
                        listener.onClickConcordance(concordance);
                    }
                };
                spannableString.setSpan(clickableSpanConcordance, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The whole concordance is searched again as one string so it can be shrunk to 70% and
            // italicized as a block.
            Matcher matcher = Pattern.compile(Pattern.quote(verseConcordance)).matcher(content);
            if (matcher.find()) {
                indexStart = matcher.start();
                indexEnd = matcher.end();
            }

            spannableString.setSpan(
                    new RelativeSizeSpan(0.7f), indexStart, indexEnd, 0);

            spannableString.setSpan(
                    new StyleSpan(Typeface.ITALIC), indexStart, indexEnd, 0);

        }


        //Highlight the words of the search constraint
        if (!constraint.isEmpty()) {

            // Accents are stripped here the same way the adapter's filter strips them, since the
            // constraint arrives already stripped.
            String contentWithoutAccents = Normalizer.normalize(content, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            // Each space-separated word is matched on its own, case-insensitively and as plain
            // text, so all words are highlighted independently.
            String[] splitConstraint = constraint.split(" ");
            for (String constraintWord : splitConstraint) {

                Matcher matcher;
                // LITERAL makes characters that are special in regex match themselves, and the two
                // case flags make matching case-insensitive across Unicode.
                matcher = Pattern.compile(constraintWord,
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE | Pattern.LITERAL)
                        .matcher(contentWithoutAccents);

                // Every occurrence of every word gets the color and bold style, not only the
                // first.
                while (matcher.find()) {
                    int indexStart = matcher.start();
                    int indexEnd = matcher.end();

                    //Set Span of the matched word
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#ED7F10")),
                            indexStart, indexEnd, 0);
                    spannableString.setSpan(
                            new StyleSpan(Typeface.BOLD), indexStart, indexEnd, 0);
                }
            }
        }

        // Return the spannable string
        return spannableString;
    }


}
