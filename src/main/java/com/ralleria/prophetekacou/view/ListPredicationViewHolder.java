/*
 * Binds one sermon row of a RecyclerView list. The constructor wraps the inflated row in its view
 * binding, updateUI fills the chapter, the title and the optional publication date and picks the
 * text colour, and bind wires a click on the whole row to the adapter's listener. updateUI and
 * bind are separate calls, so a row shows its data and reacts to clicks only once both have run
 * for it.
 */
package com.ralleria.prophetekacou.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ListPredicationBinding;
import com.ralleria.prophetekacou.model.Predication;
import com.ralleria.prophetekacou.view.sermon.PredicationAdapter;

import java.lang.ref.WeakReference;

public class ListPredicationViewHolder extends RecyclerView.ViewHolder {
    private final ListPredicationBinding binding;

    public ListPredicationViewHolder(View itemView) {
        super(itemView);
        binding = ListPredicationBinding.bind(itemView);
    }

    /**
     * Both colour branches set all three text views (chapter, separator, title), so a recycled row
     * never keeps the colour of the item it showed before; true gives colorPrimary, false gives
     * black.
     */
    public void updateUI(Predication predication, WeakReference<Context> context, boolean toColor) {
        binding.tvChapitre.setText(predication.getChapitre());
        binding.tvTitre.setText(predication.getTitre());
        // A null date hides the view with GONE so it takes no space; the explicit VISIBLE is
        // needed because a recycled row may have been hidden by an earlier item.
        if (predication.getDatePublication() != null){
            binding.datePublication.setText(predication.getDatePublication());
            binding.datePublication.setVisibility(View.VISIBLE);
        }
        else binding.datePublication.setVisibility(View.GONE);

        if (toColor){
            binding.tvChapitre.setTextColor(context.get().getResources().getColor(R.color.colorPrimary));
            binding.tvDoublePoint.setTextColor(context.get().getResources().getColor(R.color.colorPrimary));
            binding.tvTitre.setTextColor(context.get().getResources().getColor(R.color.colorPrimary));
        }
        else {
            binding.tvChapitre.setTextColor(context.get().getResources().getColor(R.color.black));
            binding.tvDoublePoint.setTextColor(context.get().getResources().getColor(R.color.black));
            binding.tvTitre.setTextColor(context.get().getResources().getColor(R.color.black));
        }
    }

    public void bind(PredicationAdapter.Listener callback, Predication predication, int position) {
        // The lambda captures the item and position given to this call, so a click reports the
        // values from the last bind, not the row's current adapter position.
        itemView.setOnClickListener(v -> callback.titleClickListener(predication, position));
    }
}
