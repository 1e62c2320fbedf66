package com.ralleria.prophetekacou.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Selectable TextView that can highlight search words and bold text while ignoring accents.
 */
@AndroidEntryPoint(AppCompatTextView.class)
public class CustomTextView extends Hilt_CustomTextView {
    private static final String TAG = "CustomTextView";

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this so that text stays selectable however the view is inflated.
     */
    private void init() {
        setTextIsSelectable(true);
    }

    /**
     * Each space-separated word is colored on its own, as plain text, and every occurrence is
     * highlighted; an empty piece from a double space would compile to an empty pattern.
     */
    public void setColorInResearchResult(int colorID, String textToMatch) {
        CharSequence text = getText();

        // Retrieve the text from the TextView
        SpannableString spannableString = new SpannableString(text);


        // Splitting on a single space means "a  b" yields an empty word between the two spaces.
        String[] words = textToMatch.split(" ");


        // for each word in sting array
        for (String wordToMatch : words) {
            // Normalize the word
            wordToMatch = Normalizer.normalize(wordToMatch, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            // Color each word separately
            configureText(spannableString, wordToMatch, text, colorID);
        }

        // Set the modified text back to the TextView
        setText(spannableString);
    }

    /**
     * The whole textToMatch is treated as one pattern, spaces included.
     */
    public void setColorSingleInResearchResult(int colorID, String textToMatch) {
        CharSequence text = getText();

        // Retrieve the text from the TextView
        SpannableString spannableString = new SpannableString(text);


        String wordToMatch = textToMatch;
        // Normalize the word
        wordToMatch = Normalizer.normalize(wordToMatch, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        // Color single word separately
        configureText(spannableString, wordToMatch, text, colorID);

        // Set the modified text back to the TextView
        setText(spannableString);
    }

    /**
     * textToMatch is compiled as a regex, so special characters act as operators; only the first
     * match is bolded.
     */
    public void setBoldStyleOn(String textToMatch) {
        CharSequence text = getText();

        // Retrieve the text from the TextView
        SpannableString spannableString = new SpannableString(text);

        // Regular expression pattern to find matching text
        Pattern pattern = Pattern.compile(textToMatch);

        // Create a Matcher to identify the matching text
        Matcher matcher = pattern.matcher(text);

        // Make the first matching text occurrence bold
        if (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
        }

        // Set the modified text back to the TextView
        setText(spannableString);
    }

    private void configureText(SpannableString spannableString, String stringToMatch, CharSequence text, int colorID) {

        Pattern pattern = Pattern.compile(Pattern.quote(stringToMatch.replaceAll("'", "\u2019")), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        // Accent stripping is done so that for example "pere" matches "père"; when stripping
        // changes the length, as with precomposed accents, indexes would drift, so the accented
        // text is matched instead and accent-insensitive matching is lost.
        String quotedText = text.toString().replaceAll("'", "\u2019");
        String tempText = Normalizer.normalize(quotedText, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        Matcher spMatcher;

        /* If normalizing changed the length, the match indexes would not fit the
         spannable string, so match on the text before normalization */
        if (tempText.length() != spannableString.length()) {
            // lengths differ: match on the text before normalization
            spMatcher = pattern.matcher(quotedText);
        } else {
            // same length: match on the normalized text
            spMatcher = pattern.matcher(tempText);
        }

        Log.d(TAG, "configureText: TempText = " + tempText);
        Log.d(TAG, "configureText: spString = " + spannableString);

        Log.d(TAG, "configureText: Length spannable String = " + spannableString.length());
        Log.d(TAG, "configureText: Length temps text = " + tempText.length());


        // Apply the color to each matching text occurrence
        while (spMatcher.find()) {
            int startIndex = spMatcher.start();
            int endIndex = spMatcher.end();
            // Each match gets both a color span and a bold span; spans from earlier calls are kept
            // because the SpannableString is reused.
            spannableString.setSpan(new ForegroundColorSpan(colorID), startIndex, endIndex, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
        }


        // Make the references of a Kacou (Kc 1:1) bold
        // Regular expression pattern to match 'Kc 1:1' text

        String referenceRegex = "Kc.(\\d+)(:)(\\d+)";

        // The regex matches a reference such as "Kc 1:1" or "Kc.12:3", where the dot stands for
        // any single separator character.
        Pattern referencePattern = Pattern.compile(referenceRegex);
        Matcher referenceMatcher = referencePattern.matcher(text);

        //while keep matching
        while (referenceMatcher.find()) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), referenceMatcher.start(), referenceMatcher.end(), 0);
        }

    }

    /**
     * This replaces the current text with the given text, underlined over its full length.
     */
    public void underlineText(String text){
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);

        setText(spannableString);
    }
}
