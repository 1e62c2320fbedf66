/*
 * Binds a list of information items to rows that show each item's date and title. A tapped row's
 * item is reported to the listener given at construction.
 */
package com.ralleria.prophetekacou.view.informations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Information;

import java.util.ArrayList;

public class InformationsAdapter extends RecyclerView.Adapter<InformationsViewHolder> {

    /**
     * Held by reference, not copied, so the owner can refill this same list and then notify the
     * adapter.
     */
    private final ArrayList<Information> mInformations;
    private final Listener mListener;

    @Override
    public InformationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informations, parent, false));
    }

    @Override
    public void onBindViewHolder(InformationsViewHolder holder, int position) {
        if (!mInformations.isEmpty()) {
            Information information = mInformations.get(position);
            // A null date or title is shown as empty text, so a recycled row never keeps the text
            // of the item it showed before.
            holder.setDate((information.getPublishAt() != null) ? information.getPublishAt() : "");
            holder.setTitle((information.getTitle() != null) ? information.getTitle() : "");

            // Set again on every bind, so a recycled row reports its current item rather than the
            // one it was first bound to.
            holder.itemView.setOnClickListener(v -> mListener.onClick(information));

        }
    }

    @Override
    public int getItemCount() {
        return mInformations.size();
    }

    public InformationsAdapter(ArrayList<Information> informations, Listener listener) {
        mInformations = informations;
        mListener = listener;
    }

    public interface Listener {
        void onClick(Information information);
    }
}
