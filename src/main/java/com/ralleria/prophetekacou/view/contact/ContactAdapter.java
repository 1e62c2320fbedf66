/*
 * Feeds a RecyclerView with one contact_item row per assemblee, pairing each assemblee with the
 * ruler at the same index of a second list. Rows are inflated in onCreateViewHolder and filled by
 * ContactViewHolder.updateViews during binding. Their YouTube, Facebook and GPS buttons pass
 * clicks to a ContactListener, together with the bound position.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    /**
     * The two lists are read in parallel by index, but the row count comes from mAssemblees alone,
     * so mRulers needs an entry at every index of it.
     */
    private final ArrayList<Assemblee> mAssemblees;
    private final ArrayList<Ruler> mRulers;
    private final ContactListener mListener;

    public ContactAdapter(ArrayList<Assemblee> assemblees,ArrayList<Ruler> rulers,ContactListener listener) {

        mAssemblees = assemblees;
        mRulers = rulers;
        mListener = listener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_item, parent, false));
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        if (mAssemblees.size() > 0) {
            Assemblee assemblee = mAssemblees.get(position);
            Ruler ruler = mRulers.get(position);
            holder.updateViews(assemblee,ruler);

            // Listeners are set again on each bind, replacing those of the row the holder showed
            // before recycling; each lambda keeps the position it was bound with.
            holder.getYouTubeButton().setOnClickListener(v -> mListener.clickOnYouTubeButton(ruler,position));

            holder.getFaceBookButton().setOnClickListener(v -> mListener.clickOnFaceBookButton(ruler,position));

            holder.getGpsCoordinateButton().setOnClickListener(v -> mListener.clickOnGPSCoordinateButton(assemblee,position));
        }
    }

    @Override
    public int getItemCount() {
        return mAssemblees.size();
    }

    public interface ContactListener {
        void clickOnYouTubeButton(Ruler ruler,int position);
        void clickOnFaceBookButton(Ruler ruler,int position);
        void clickOnGPSCoordinateButton(Assemblee assemblee, int position);
    }
}
