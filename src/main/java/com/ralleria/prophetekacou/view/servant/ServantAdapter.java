/*
 * Feeds a RecyclerView one servant_item row per Servant and passes a shared Glide RequestManager
 * to each holder for image loading. On each bind it fills the holder and shows the title section
 * only at position 0. It then wires four clickable views to the matching ServantListener methods.
 * The list is fixed at construction, so the item count follows whatever the caller does to that
 * same list object.
 */
package com.ralleria.prophetekacou.view.servant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Servant;

import java.util.ArrayList;

public class ServantAdapter extends RecyclerView.Adapter<ServantViewHolder> {

    public interface ServantListener {
        void clickOnDescription(Servant servant, int position);

        void clickOnVideoLink(Servant servant, int position);

        void clickOnYouTubeButton(Servant servant, int position);

        void clickOnFaceBookButtonn(Servant servant, int position);

    }

    private final ArrayList<Servant> mServants;
    private final ServantListener mListener;

    /**
     * The caller supplies this, so image requests follow the lifecycle that the caller's
     * RequestManager was built for.
     */
    private final RequestManager mGlide;

    public ServantAdapter(ArrayList<Servant> servants, RequestManager glide, ServantListener listener) {
        mServants = servants;
        mListener = listener;
        mGlide = glide;

    }

    @Override
    public ServantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.servant_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ServantViewHolder holder, int position) {

        if (mServants.size() > 0) {
            Servant servant = mServants.get(position);

            // Only the first item shows the title section
            if (position == 0) {
                // GONE also frees the space the section takes. Rows after the first therefore
                // collapse the title section instead of leaving a blank gap.
                holder.updateContentViews(servant, mGlide, View.VISIBLE);
            } else {
                holder.updateContentViews(servant, mGlide, View.GONE);
            }

            // Each lambda captures this bind's servant and position. Rebinding a recycled holder
            // replaces all four listeners, so a click reports the row currently shown.
            holder.getDescription().setOnClickListener(v -> mListener.clickOnDescription(servant, position));

            holder.getVideoLink().setOnClickListener(v -> mListener.clickOnVideoLink(servant, position));

            holder.getYouTubeButton().setOnClickListener(v -> mListener.clickOnYouTubeButton(servant, position)) ;

            holder.getFaceBookButton().setOnClickListener(v -> mListener.clickOnFaceBookButtonn(servant, position)) ;

        }
    }

    @Override
    public int getItemCount() {
        return mServants.size();
    }


}
