/*
 * Binds a list of Ville objects to item_ville rows and reports a tap on any row to the
 * VilleListener with that city and its position. The list can be swapped through setVilles.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Ville;

import java.util.ArrayList;

/**
 * Classe Adapter utilisée pour afficher la liste des villes possédant des
 * assemblees dans la Database.
 */
public class VilleAdapter extends RecyclerView.Adapter<VilleViewHolder> {

    private ArrayList<Ville> mVilles;
    private final VilleListener mListener;

    public VilleAdapter(ArrayList<Ville> mVilles, VilleListener listener) {
        this.mVilles = mVilles;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public VilleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ville, parent, false);
        return new VilleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VilleViewHolder holder, int position) {

        if (mVilles.size() > 0) {

            Ville ville = mVilles.get(position);

            holder.updateView(ville);

            // The whole row is the click target, and the lambda captures the city bound at this
            // time.
            holder.itemView.setOnClickListener(view ->
                    mListener.clickOnItemView(ville, position));
        }
    }


    @Override
    public int getItemCount() {
        return mVilles.size();
    }

    public interface VilleListener {
        void clickOnItemView(Ville ville, int position);
    }

    /**
     * Only the reference changes; this method makes no notify call, so the RecyclerView keeps its
     * old rows until one of the adapter's notify methods runs.
     */
    public void setVilles(ArrayList<Ville> newVilles) {
        this.mVilles = newVilles;
    }
}
