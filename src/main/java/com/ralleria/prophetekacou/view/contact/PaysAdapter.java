/*
 * Feeds a RecyclerView with a list of Pays. Each row is inflated from item_pays into a
 * PaysViewHolder that shows the country name, and a tap on a row hands that Pays and its position
 * back through PaysListener. setPays only swaps the list reference, so the caller must notify the
 * adapter afterwards.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Pays;

import java.util.ArrayList;

public class PaysAdapter extends RecyclerView.Adapter<PaysViewHolder> {

    private ArrayList<Pays> mPays;
    private final PaysAdapter.PaysListener mListener;

    public interface PaysListener{
        public void clickOnItemView(Pays pays, int pos);
    }

    public PaysAdapter(ArrayList<Pays> pays, PaysListener listener) {
        this.mPays = pays;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public PaysViewHolder onCreateViewHolder (@NonNull ViewGroup parent,
                                                     int viewType) {
        return new PaysViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pays, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaysViewHolder holder,
                                 int position) {
        // Position indexes the list currently held, so after setPays installs a filtered list, the
        // Pays and position given to the listener refer to that filtered list.
        if (!mPays.isEmpty()) {
            Pays pays = mPays.get(position);
            holder.updateView(pays);

            // Click on item view
            holder.itemView.setOnClickListener(view -> mListener.clickOnItemView(pays, position));
        }
    }

    @Override
    public int getItemCount() {
        return mPays.size();
    }

    public ArrayList<Pays> getPays() {
        return mPays;
    }

    public void setPays(ArrayList<Pays> pays) {
        mPays = pays;
    }

}
