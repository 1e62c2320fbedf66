/*
 * Supplies a RecyclerView with one row per Pays in a list, inflating pays_item for each row and
 * leaving the text to PaysViewHolder. A tap on a row goes to the PaysListener along with the bound
 * Pays and its adapter position. getPays and setPays read or swap the list, and getItemCount
 * reports the size of whichever list is current.
 */
package com.ralleria.prophetekacou.view.servant;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Pays;

import java.util.ArrayList;

public class PaysAdapter extends RecyclerView.Adapter<PaysViewHolder> {

    /**
     * The hosting screen implements this to react when a row is tapped.
     */
    public interface PaysListener {
        void clickOnItemView(Pays pays, int position);
    }

    private final PaysListener mListener;

    /**
     * Not final so that setPays can replace it. The adapter keeps the caller's list reference, so
     * later changes to that list are seen at the next bind.
     */
    private ArrayList<Pays> mPays;

    public PaysAdapter(ArrayList<Pays> pays, PaysListener listener) {
        mPays = pays;
        mListener = listener;
    }

    @Override
    public PaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        return new PaysViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pays_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PaysViewHolder holder, int position) {
        if (mPays.size() > 0) {
            Pays pays = mPays.get(position);
            holder.updateView(pays);
            // The listener is set again on every bind because holders are recycled. Without this,
            // a reused row would report the item it showed before.
            holder.itemView.setOnClickListener(v -> mListener.clickOnItemView(pays, position));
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
