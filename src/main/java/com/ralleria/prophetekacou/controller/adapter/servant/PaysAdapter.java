/*
 * Feeds a RecyclerView from a list of Pays. Each row is inflated from pays_item and filled by
 * PaysViewHolder.updateView, and a click anywhere on the row goes to the PaysListener with the
 * item and its bound position. The list is held by reference, so setPays changes what later binds
 * read.
 */
package com.ralleria.prophetekacou.controller.adapter.servant;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Pays;
import com.ralleria.prophetekacou.view.servant.PaysViewHolder;

import java.util.ArrayList;

public class PaysAdapter extends RecyclerView.Adapter<PaysViewHolder>
{
    private ArrayList<Pays> mPays;
    private PaysListener mListener;

    public PaysAdapter(ArrayList<Pays> pays, PaysListener listener)
    {
        mPays = pays;
        mListener = listener;
    }

    @NonNull
    @Override
    public PaysViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new PaysViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.pays_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaysViewHolder holder, int position)
    {
        if (mPays.size() > 0)
        {
            Pays pays = mPays.get(position);
            holder.updateView(pays);

            // The position is captured when the row is bound, so if items shift without a rebind,
            // the click still reports the old index.
            holder.itemView.setOnClickListener(view ->
                    mListener.clickOnItemView(pays, position));
        }
    }

    @Override
    public int getItemCount() {
        return mPays.size();
    }

    public ArrayList<Pays> getPays() {
        return mPays;
    }

    /**
     * Only replaces the reference; no change notification is posted here.
     */
    public void setPays(ArrayList<Pays> pays) {
        mPays = pays;
    }

    public interface PaysListener
    {
        void clickOnItemView(Pays pays, int position);
    }
}
