/*
 * Shows a list of Flag items in a RecyclerView, inflating flag_item for each row. Every
 * FlagViewHolder gets the same listener so taps reach the caller. The list is held by reference,
 * so changes the caller makes show up on the next bind.
 */
package com.ralleria.prophetekacou.controller.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Flag;
import com.ralleria.prophetekacou.view.FlagViewHolder;

import java.util.ArrayList;

public class FlagAdapter extends RecyclerView.Adapter<FlagViewHolder> {

    public interface Listener{
        void onClick(Flag flag);
    }

    private ArrayList<Flag> mFlags;
    private Listener mListener;
    public FlagAdapter(ArrayList<Flag> flags,Listener listener) {
        this.mFlags = flags;
        this.mListener = listener;
    }



    @NonNull
    @Override
    public FlagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed over once, when the holder is created, not on each bind.
        return new FlagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flag_item,parent,false),this.mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FlagViewHolder holder, int position) {
        Flag flag = this.mFlags.get(position);
        // A null entry is skipped, and the recycled holder keeps showing what it displayed before.
        if (flag != null)holder.updateUI(flag);

    }

    @Override
    public int getItemCount() {
        return this.mFlags.size();
    }
}
