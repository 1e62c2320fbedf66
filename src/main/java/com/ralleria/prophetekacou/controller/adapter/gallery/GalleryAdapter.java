/*
 * Feeds a RecyclerView from a list of Photo objects, inflating gallery_item rows that
 * GalleryViewHolder draws with the shared Glide RequestManager. Each bound row also gets a click
 * listener that reports its Photo and position to the GalleryListener given at construction. The
 * adapter only reads the list and never changes it.
 */
package com.ralleria.prophetekacou.controller.adapter.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Photo;
import com.ralleria.prophetekacou.view.gallery.GalleryViewHolder;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    private ArrayList<Photo> mPhotos;
    private GalleryListener mListener;
    private RequestManager mGlide;

    /**
     * Callback for row taps, supplied by whoever owns the list and acts on the chosen photo.
     */
    public interface GalleryListener{
        void clickOnItemView(Photo photo, int pos);
    }

    public GalleryAdapter(ArrayList<Photo> photos, GalleryListener listener, RequestManager glide){
        mPhotos = photos;
        mListener = listener;
        mGlide = glide;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gallery_item,parent,false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // Empty lists give an item count of 0, so this branch is always taken when binding
        // happens.
        if(mPhotos.size()>0) {
            Photo photo = mPhotos.get(position);
            holder.updateViews(photo, mGlide);
            // The lambda captures the photo and position of this bind and replaces any earlier
            // listener on the view, so a recycled view rebound from position 2 to position 7
            // reports position 7 with the photo at 7.
            holder.itemView.setOnClickListener(v -> mListener.clickOnItemView(photo,position));
        }
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }
}
