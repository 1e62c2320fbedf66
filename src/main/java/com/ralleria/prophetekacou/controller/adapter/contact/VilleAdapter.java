/*
 * Shows Ville items in a RecyclerView and passes a tap on a row to the VilleListener, along with
 * the tapped Ville and its position. setVilles only replaces the list reference that binding and
 * counting read from.
 */
package com.ralleria.prophetekacou.controller.adapter.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Ville;
import com.ralleria.prophetekacou.view.contact.VilleViewHolder;

import java.util.ArrayList;

public class VilleAdapter extends RecyclerView.Adapter<VilleViewHolder> {

    private VilleListener mListener;

    public interface VilleListener{
        void clickOnItemView(Ville ville, int position);
    }

    private ArrayList<Ville> mVilles;

    public VilleAdapter(ArrayList<Ville> villes, VilleListener listener) {
        this.mVilles= villes;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public VilleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VilleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ville_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VilleViewHolder holder, int position) {
        if (mVilles.size() > 0) {
            final Ville ville = mVilles.get(position);
            holder.updateView(ville);

            // The click listener is set again on every bind, so a recycled row reports the Ville
            // it shows now. The position passed is the one captured when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                this.mListener.clickOnItemView(ville,position);
            });
        }

    }

    @Override
    public int getItemCount() {
        return mVilles.size();
    }

    /**
     * From this call on, getItemCount and onBindViewHolder read the new list.
     */
    public void setVilles(ArrayList<Ville> villes) {
        this.mVilles = villes;
    }
}
