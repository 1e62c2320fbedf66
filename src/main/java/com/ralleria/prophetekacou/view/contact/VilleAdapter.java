/*
 * Feeds a RecyclerView with one ville_item row per Ville, showing its name through
 * VilleViewHolder. A tap anywhere on a row is passed to a VilleListener with the ville and the
 * position the row was bound with. The backing list can be swapped through setVilles.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Ville;

import java.util.ArrayList;

public class VilleAdapter extends RecyclerView.Adapter<VilleViewHolder> {

    /**
     * Not final, because setVilles replaces it.
     */
    private ArrayList<Ville> mVilles;
    private final VilleListener mListener;

    public VilleAdapter(ArrayList<Ville> mVilles, VilleListener listener) {
        this.mVilles = mVilles;
        this.mListener = listener;
    }

    @Override
    public VilleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate layout xml
        return new VilleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ville_item,parent,false));
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(VilleViewHolder holder, int position) {

        // met a jour les vues, bind data
        if (this.mVilles.size() > 0) {
            Ville ville = this.mVilles.get(position);
            holder.updateView(ville);
            // On definit le callback de a reaction effectuee sur l'item.
            holder.itemView.setOnClickListener(v -> {
                mListener.clickOnItemView(ville,position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mVilles.size();
    }

    /**
     * Only swaps the reference. The RecyclerView redraws only after a notify call on this adapter,
     * so the caller has to make one.
     */
    public void setVilles(ArrayList<Ville> villes) {

        this.mVilles = villes;
    }

    public interface VilleListener {

        // genere un evenementvers l'activite.
        void clickOnItemView(Ville ville,int position);
    }
}
