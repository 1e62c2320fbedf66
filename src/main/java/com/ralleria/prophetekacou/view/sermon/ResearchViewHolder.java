/*
 * Holds one result row and fills its CustomTextView with the verse text, justified on Android 10
 * and later. It then highlights the query in a single color, using one of two highlighting calls
 * chosen by the search mode.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.graphics.Color;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemResearchBinding;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.view.CustomTextView;

public class ResearchViewHolder extends RecyclerView.ViewHolder {
    private final ItemResearchBinding binding;
    public ResearchViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemResearchBinding.bind(itemView);
    }

    public void updateView(Verse verse, String regex, boolean isSimpleSearch){
        String content = verse.getContent();
        binding.contentView.setText(content);
        // setJustificationMode and LineBreaker exist only from API 29, so older devices keep the
        // default alignment.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q) {
            binding.contentView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        // The flag picks between CustomTextView's two highlighting calls; both get the same color
        // and query.
        if(isSimpleSearch) binding.contentView.setColorSingleInResearchResult(Color.parseColor("#ED7F10"),regex);
        else binding.contentView.setColorInResearchResult(Color.parseColor("#ED7F10"),regex);
    }

    /**
     * Exposes the text view so the adapter can attach the click listener.
     */
    public CustomTextView getContentView() {
        return binding.contentView;
    }
}
