/*
 * Binds one search-result row. It sets a verse's text on the custom text view and justifies it on
 * Android Q and later. It then colors the parts matching the regex in one fixed color, with the
 * coloring method chosen by the search mode.
 */
package com.ralleria.prophetekacou.view.predication;

import android.graphics.Color;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ResearchItemBinding;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.view.CustomTextView;

public class ResearchViewHolder extends RecyclerView.ViewHolder {

    private final ResearchItemBinding binding;

    public ResearchViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ResearchItemBinding.bind(itemView);
    }

    public void updateView(Verse verse, String regex, boolean isSimpleSearch) {

        //Update the view
        String content = verse.getContent();
        binding.contentView.setText(content);
        //Justify the text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.contentView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }

        int colorRegexReplacement = Color.parseColor("#ED7F10");
        // Simple search and the other mode call different coloring methods of CustomTextView with
        // the same color and pattern.
        if (isSimpleSearch) {
            binding.contentView.setColorSingleInResearchResult(colorRegexReplacement, regex);
        } else {
            binding.contentView.setColorInResearchResult(colorRegexReplacement, regex);
        }

    }

    /**
     * Exposed so the adapter can attach its click listener to the text view.
     */
    public CustomTextView getContentView() {
        return binding.contentView;
    }
}
