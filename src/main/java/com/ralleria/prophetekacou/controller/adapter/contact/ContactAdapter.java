/*
 * Shows contact rows in a RecyclerView, pairing the Assemblee and the Ruler at the same index in
 * one ContactViewHolder. The row count comes from the assemblees list alone. The rulers list
 * therefore needs at least as many entries, matched position by position, or binding a row fails.
 */
package com.ralleria.prophetekacou.controller.adapter.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;
import com.ralleria.prophetekacou.view.contact.ContactViewHolder;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    private ArrayList<Assemblee> mAssemblees;
    private ArrayList<Ruler> mRulers;

    public ContactAdapter(ArrayList<Assemblee> assemblees, ArrayList<Ruler> rulers) {
        this.mAssemblees= assemblees;
        this.mRulers= rulers;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // Both lists are read at the same position, and an empty assemblees list skips binding.
        if (mAssemblees.size() > 0) {
            holder.updateViews(mAssemblees.get(position),mRulers.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mAssemblees.size();
    }
}
