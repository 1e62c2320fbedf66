package com.ralleria.prophetekacou.view.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.VilleItemBinding;
import com.ralleria.prophetekacou.model.Ville;

/**
 * Holds one city row showing only the city name.
 */
public class VilleViewHolder extends RecyclerView.ViewHolder {

    // La viewBinding de l'item
    private final VilleItemBinding binding;

    // Constructeur
    public VilleViewHolder(View itemView) {

        super(itemView);
        // Instanciation de la view binding
        binding = VilleItemBinding.bind(itemView);
    }

    // Met a jour la View avec la Ville contenant les informations a finaliser
    public void updateView(Ville ville) {

        // Only the name is shown; the whole item acts as the click target.
        binding.contentView.setText(ville.getName());
    }
}
