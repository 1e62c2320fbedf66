/*
 * Binds Chantre rows from chantre_item. The holder's updateView gets only the chantre's name, and
 * holder.bind gets the whole chantre and the ChantreListener to attach click handling. The list is
 * fixed at construction.
 */
package com.ralleria.prophetekacou.controller.adapter.song;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Chantre;
import com.ralleria.prophetekacou.view.song.ChantreViewHolder;

import java.util.ArrayList;

public class ChantreAdapter extends RecyclerView.Adapter<ChantreViewHolder>
{
    private ArrayList<Chantre> mChantres;
    private ChantreListener mListener;

    public ChantreAdapter(ArrayList<Chantre> chantres, ChantreListener listener)
    {
        mChantres = chantres;
        mListener = listener;
    }

    @NonNull
    @Override
    public ChantreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChantreViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.chantre_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChantreViewHolder holder, int position)
    {
        if (mChantres.size() > 0)
        {
            Chantre chantre = mChantres.get(position);

            // Display and click wiring are split: this call sets the shown name and bind attaches
            // the listener. Both run on every bind, so recycled holders are fully refreshed.
            holder.updateView(chantre.getName());

            holder.bind(chantre, mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mChantres.size();
    }

    public interface ChantreListener
    {
        void onClickOnItem(Chantre chantre, int position);
    }
}
