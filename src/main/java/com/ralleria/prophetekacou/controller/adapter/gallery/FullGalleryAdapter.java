/*
 * Feeds a RecyclerView from a list of Photo objects: each row is inflated from full_gallery_item,
 * and FullGalleryViewHolder draws the photo at its position using the one Glide RequestManager
 * passed in. Every row shares that manager, so image loading follows whatever lifecycle it is tied
 * to.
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
import com.ralleria.prophetekacou.view.gallery.FullGalleryViewHolder;

import java.util.ArrayList;

public class FullGalleryAdapter extends RecyclerView.Adapter<FullGalleryViewHolder> {

    /**
     * The caller's list itself is stored, so later changes made by the caller show up only after
     * the caller notifies this adapter.
     */
    private ArrayList<Photo> mPhotos;
    private RequestManager mGlide;

    public FullGalleryAdapter(ArrayList<Photo> photos, RequestManager glide){
        mPhotos = photos;
        mGlide = glide;
    }

    @NonNull
    @Override
    public FullGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.full_gallery_item,parent,false);
        return new FullGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FullGalleryViewHolder holder, int position) {
        // A guard only: with an empty list getItemCount returns 0, so the RecyclerView asks for no
        // binding at all.
        if(mPhotos.size()>0){
            Photo photo = mPhotos.get(position);
            holder.updateViews(photo,mGlide);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }
}
