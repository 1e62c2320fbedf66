/*
 * Shows Servant items in a RecyclerView using servant_item rows. Each bind hands the
 * ServantViewHolder the item, the shared Glide RequestManager and a visibility flag. The
 * description and the video link each send their clicks to the ServantListener, so a row has no
 * whole-item click.
 */
package com.ralleria.prophetekacou.controller.adapter.servant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Servant;
import com.ralleria.prophetekacou.view.servant.ServantViewHolder;

import java.util.ArrayList;

public class ServantAdapter extends RecyclerView.Adapter<ServantViewHolder>
{
    private ArrayList<Servant> mServants;
    private ServantListener mListener;

    /**
     * Image request manager supplied by the caller and passed unchanged to every holder on bind.
     */
    private RequestManager mGlide;

    public ServantAdapter(ArrayList<Servant> servants, RequestManager glide, ServantListener listener)
    {
        mServants = servants;
        mListener = listener;
        mGlide = glide;
    }

    @NonNull
    @Override
    public ServantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ServantViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.servant_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServantViewHolder holder, int position)
    {
        if (mServants.size() > 0) {
            Servant servant = mServants.get(position);

            // Only the first row gets View.VISIBLE and every other row gets View.GONE. The call
            // runs on every bind, so a holder recycled from row 0 is reset.
            if(position == 0)
                holder.updateContentViews(servant, mGlide, View.VISIBLE);
            else holder.updateContentViews(servant, mGlide, View.GONE);

            // Both listeners are replaced on each bind, so a recycled holder reports its current
            // servant and position.
            holder.getDescription().setOnClickListener(view ->
                    mListener.clickOnDescription(servant, position)
            );

            holder.getVideoLink().setOnClickListener(view ->
                    mListener.clickOnVideoLink(servant, position)
            );
        }
    }

    @Override
    public int getItemCount() {
        return mServants.size();
    }

    public interface ServantListener
    {
        void clickOnDescription(Servant servant, int position);
        void clickOnVideoLink(Servant servant, int position);
    }
}
