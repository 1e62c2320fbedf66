/*
 * Lists Ministre entries, each row showing a name and up to two phone numbers. Each number view's
 * visibility is set from whether its slot in getTels() is null. That way a recycled row never
 * keeps a number from an earlier entry. MinistryListener declares callbacks for tapping the first
 * or the second number, each given the Ministre and its position.
 */
package com.ralleria.prophetekacou.controller.adapter.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Ministre;
import com.ralleria.prophetekacou.view.contact.MinistryViewHolder;

import java.util.ArrayList;

public class MinistryAdapter extends RecyclerView.Adapter<MinistryViewHolder> {

    public interface MinistryListener{
        void clickOnNumber1(Ministre ministre,int position);
        void clickOnNumber2(Ministre ministre,int position);
    }


    private ArrayList<Ministre> mMinistres;

    public MinistryAdapter( ArrayList<Ministre> ministres) {
        this.mMinistres = ministres;

    }

    @NonNull
    @Override
    public MinistryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MinistryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ministre_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MinistryViewHolder holder, int position) {
        if (mMinistres.size() > 0) {
            Ministre ministre = mMinistres.get(position);
            holder.getNameView().setText(ministre.getName());
            // getTels() must return an array with at least two slots; a null slot hides its view,
            // and a non-null slot shows it with that text.
            if (ministre.getTels()[0] != null){
                holder.getNumberView().setVisibility(View.VISIBLE);
                holder.getNumberView().setText(ministre.getTels()[0]);
            }else{
                holder.getNumberView().setVisibility(View.GONE);
            }
            // The split view is shown and hidden together with the second number, so it appears
            // only when a second number exists.
            if (ministre.getTels()[1] != null){
                holder.getNumberViewSplit().setVisibility(View.VISIBLE);
                holder.getNumberView2().setVisibility(View.VISIBLE);
                holder.getNumberView2().setText(ministre.getTels()[1]);

            }else{
                holder.getNumberViewSplit().setVisibility(View.GONE);
                holder.getNumberView2().setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mMinistres.size();
    }
}
