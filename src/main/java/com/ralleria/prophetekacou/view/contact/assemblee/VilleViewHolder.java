/*
 * Holds one row of the city list. The row view is bound once in the constructor, and each
 * updateView call sets its text to a city's name, so a recycled row only needs updateView again.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemVilleBinding;
import com.ralleria.prophetekacou.model.Ville;

public class VilleViewHolder extends RecyclerView.ViewHolder {

    private final ItemVilleBinding binding;

    public VilleViewHolder(View itemView) {
        super(itemView);
        binding = ItemVilleBinding.bind(itemView);
    }
    public void updateView(Ville ville) {
        binding.contentView.setText(ville.getName());
    }
}
