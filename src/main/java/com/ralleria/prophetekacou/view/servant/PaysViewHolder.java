/*
 * Holds one row of the Pays list and writes a Pays name into it through view binding.
 */
package com.ralleria.prophetekacou.view.servant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.PaysItemBinding;
import com.ralleria.prophetekacou.model.Pays;

public class PaysViewHolder extends RecyclerView.ViewHolder {

    private final PaysItemBinding binding;

    public PaysViewHolder(View itemView ) {

        super(itemView);
        // The child views are looked up once here, so updateView does not search the view tree on
        // each rebind.
        binding = PaysItemBinding.bind(itemView);

    }

    public void updateView(Pays pays) {
        binding.contentPays.setText(pays.getName());
    }
}
