/*
 * Holds one country row. It binds the inflated item_pays view once through ItemPaysBinding, and
 * each update writes the country's name into the row's text field.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemPaysBinding;
import com.ralleria.prophetekacou.model.Pays;

public class PaysViewHolder extends RecyclerView.ViewHolder {
    private final ItemPaysBinding binding;

    public PaysViewHolder(View itemView) {
        super(itemView);
        binding = ItemPaysBinding.bind(itemView);
    }

    public void updateView(Pays pays) {
        binding.contentPays.setText(pays.getName());
    }

}
