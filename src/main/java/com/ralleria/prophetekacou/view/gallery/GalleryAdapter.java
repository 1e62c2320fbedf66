package com.ralleria.prophetekacou.view.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Photo;

import java.util.ArrayList;

/*
    Ceci est la classe adapter utilisee pour generer la liste des photos qui seront affichees dans
    l'activite Gallery
 */

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    // L'ArrayList des Photos
    private final ArrayList<Photo> mPhotos;
    // L'objet listener servant lorsque l'on clique sur une photo de la galerie
    private final GalleryListener mListener;
    // L'objet requestManager du framework Glide
    private final RequestManager mGlide;

    // Constructeur
    public GalleryAdapter(ArrayList<Photo> photos, GalleryListener listener, RequestManager glide) {
        mPhotos = photos;
        mListener = listener;
        mGlide = glide;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GalleryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_item, parent, false));
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {

        if (mPhotos.size() > 0) {

            // The lambda keeps this photo and position; reset on each bind, so recycled rows
            // report their current item.
            Photo photo = mPhotos.get(position);

            holder.updateViews(photo,mGlide);
            // Definit le callback utilise lorsque l'on clique sur l'item
            holder.itemView.setOnClickListener(v -> mListener
                    .clickOnItemView(photo,position));
        }
    }

    @Override
    public int getItemCount() {
        // Backed directly by the caller's list; changes there need a notify call to show.
        return mPhotos.size();
    }

    /**
     * Implemented by the activity to react to a tap on a photo.
     */
    public interface GalleryListener {
        // Methode listener a implémenter dans l'activite utilisant cette classe
        void clickOnItemView(Photo photo,int position);
    }
}
