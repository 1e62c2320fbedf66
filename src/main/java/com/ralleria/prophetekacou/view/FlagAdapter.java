/*
 * RecyclerView adapter that shows a list of Flag items. Each row is inflated from item_flag and
 * wrapped in a FlagViewHolder that shares the adapter's one Listener, then filled by position from
 * the list. The list is kept by reference, not copied, so changes made to it by the owner appear
 * once the adapter is notified.
 */
package com.ralleria.prophetekacou.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Flag;

import java.util.ArrayList;

public class FlagAdapter extends RecyclerView.Adapter<FlagViewHolder> {
    private final ArrayList<Flag> mFlags ;
    private final Listener mListener;

    public FlagAdapter(ArrayList<Flag> mFlags, Listener listener) {
        this.mFlags = mFlags;
        this.mListener = listener;
    }

    @Override
    public FlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would add
        // it twice.
        return new FlagViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flag, parent, false), mListener
        );
    }

    @Override
    public void onBindViewHolder(FlagViewHolder holder, int position) {
        Flag flag = mFlags.get(position);
        // A null entry leaves a recycled holder showing whatever it displayed last, and its click
        // still reports that earlier Flag.
        if (flag != null) {
            holder.updateUI(flag);
        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too, so each of them still takes a row.
        return mFlags.size();
    }

    public interface Listener {
        public void onClick(Flag flag);
    }
}
