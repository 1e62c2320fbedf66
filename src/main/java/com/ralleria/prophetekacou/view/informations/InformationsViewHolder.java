/*
 * Row holder for the information list. It binds the item layout once in the constructor and
 * exposes setters that write the title and date views the adapter fills.
 */
package com.ralleria.prophetekacou.view.informations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemInformationsBinding;

public class InformationsViewHolder extends RecyclerView.ViewHolder {

    private final ItemInformationsBinding binding;

    public InformationsViewHolder(View itemView) {
        super(itemView);

        binding = ItemInformationsBinding.bind(itemView);

    }

    public void setTitle(String title) {binding.titleInformation.setText(title); }
    public void setDate(String date) { binding.dateInformation.setText(date);}

}
