/*
 * Holds the item_ministre binding for one row, bound once in the constructor. It exposes the name
 * TextView, the two number TextViews and the YouTube and Facebook buttons to MinistryAdapter,
 * which sets their text, visibility and click handling.
 */
package com.ralleria.prophetekacou.view.contact.apotre;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemMinistreBinding;

/**
 * RecyclerView ViewHolder pour représenter un ministre dans l'ApotreFragment.
 */
public class MinistryViewHolder extends RecyclerView.ViewHolder {

    private final ItemMinistreBinding binding;

    public MinistryViewHolder(View itemView) {
        super(itemView);
        binding = ItemMinistreBinding.bind(itemView);
    }


    public TextView getNameView() {
        return binding.nameView;
    }

    public TextView getNumberView() {
        return binding.numberView;
    }

    public TextView getNumberView2() {
        return binding.numberView2;
    }

    public Button getYouTubeButton() {
        return binding.youtubeButton;
    }

    public Button getFaceBookButton() {
        return binding.facebookButton;
    }
}
