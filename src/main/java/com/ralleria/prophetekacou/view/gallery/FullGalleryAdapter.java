package com.ralleria.prophetekacou.view.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Photo;

import java.util.ArrayList;

/**
 * Adapter that records which photo was last long-pressed so the context menu action can find it.
 */
public class FullGalleryAdapter extends RecyclerView.Adapter<FullGalleryViewHolder> {

    // Contiendra la position de la derniere photo selectionnee par longClick
    private int position;
    // L'ArrayList des Photos
    private final ArrayList<Photo> mPhotos;
    // Le RequestManager du framework Glide
    private final RequestManager mGlide;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // Constructeur
    public FullGalleryAdapter(ArrayList<Photo> photos, RequestManager glide) {

        mPhotos = photos;
        mGlide = glide;
    }


    @Override
    public FullGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FullGalleryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.full_gallery_item, parent, false));
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(FullGalleryViewHolder holder, int position) {

        if (mPhotos.size() > 0) {

            Photo photo = mPhotos.get(position);

            holder.updateViews(photo, mGlide);
            // On gere le long clic effectue sur le viewHolder en recuperant la position
            holder.itemView.setOnLongClickListener(v -> {

                // Stored before the menu opens, so the menu handler reads this position.
                setPosition(position);

                // Faux pour permettre la subsidence du comportement classique
                return false;
            });
        }
    }

    @Override
    public void onViewRecycled(FullGalleryViewHolder holder) {
        // On vire le longClicklistener
        holder.itemView.setOnLongClickListener(null);

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }
}
