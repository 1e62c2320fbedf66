package com.ralleria.prophetekacou.view.contact;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.MinistreItemBinding;

/**
 * Holds one minister row; the adapter fills the views through these getters.
 */
public class MinistryViewHolder extends RecyclerView.ViewHolder {

    // La viewB Binding de l'item
    private final MinistreItemBinding binding;

    //Constructeur
    public MinistryViewHolder(View itemView) {

        super(itemView);
        // Instanciation de la view binding
        binding = MinistreItemBinding.bind(itemView);
    }

    // Methode pour acceder au textView qui contiendra le nom du ministre
    public TextView getNameView() {
        return binding.nameView;
    }

    // Methode pour acceder au textView qui contiendra le premier numero du ministre
    public TextView getNumberView() {
        return binding.numberView;
    }

    // Methode pour acceder au textView qui contiendra le deuxieme numero du ministre, si cela existe
    public TextView getNumberView2() {
        // Hidden by the adapter when the minister has no second number.
        return binding.numberView2;
    }

    // Methode pour acceder au bouton YouTube
    public Button getYouTubeButton() {
        return binding.youtubeButton;
    }

    // Methode pour acceder au bouton FaceBook
    public Button getFaceBookButton() {
        return binding.facebookButton;
    }
}
