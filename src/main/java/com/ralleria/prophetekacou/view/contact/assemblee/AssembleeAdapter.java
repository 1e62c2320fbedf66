/*
 * Binds parallel lists of Assemblee and Ruler objects to item_assemblee rows. Each position takes
 * the assembly and the leader at the same index, lets AssembleeViewHolder fill the views, and
 * wires the three buttons to the ContactListener. The row count comes from the assembly list only.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;

import java.util.ArrayList;

/**
 * Classe Adapter utilisée pour afficher la liste des assemblées dans la
 * ville selectionnée.
 */
public class AssembleeAdapter extends RecyclerView.Adapter<AssembleeViewHolder> {

    private final ArrayList<Assemblee> mAssemblees;
    private final ArrayList<Ruler> mRulers;
    private final ContactListener mListener; //Interface du listener


    public AssembleeAdapter(ArrayList<Assemblee> mAssemblees, ArrayList<Ruler> mRulers,
                            ContactListener listener) {
        this.mAssemblees = mAssemblees;
        this.mRulers = mRulers;
        this.mListener = listener;
    }

    @Override
    public AssembleeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assemblee, parent, false);
        return new AssembleeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssembleeViewHolder holder, int position) {

        if (mAssemblees.size() > 0) {
            Assemblee assemblee = mAssemblees.get(position);
            // Relies on both lists having the same length; a shorter ruler list makes this get
            // throw IndexOutOfBoundsException.
            Ruler ruler = mRulers.get(position);
            holder.updateViews(assemblee, ruler);
            // Listeners are attached even when the holder has hidden a button; a hidden button
            // receives no clicks.
            holder.getYouTubeButton().setOnClickListener(view ->
                    mListener.clickOnYouTubeButton(ruler, position));
            holder.getFaceBookButton().setOnClickListener(view ->
                    mListener.clickOnFaceBookButton(ruler, position));
            holder.getGpsCoordinateButton().setOnClickListener(view ->
                    mListener.clickOnGPSCoordinateButton(assemblee, position));

        }
    }

    @Override
    public int getItemCount() {
        return mAssemblees.size();
    }

    /**
     * Implemented by the owner; the YouTube and Facebook calls receive the row's Ruler, and the
     * map call receives its Assemblee.
     */
    public interface ContactListener {
        void clickOnYouTubeButton(Ruler ruler, int position);

        void clickOnFaceBookButton(Ruler ruler, int position);

        void clickOnGPSCoordinateButton(Assemblee assemblee, int position);
    }
}
