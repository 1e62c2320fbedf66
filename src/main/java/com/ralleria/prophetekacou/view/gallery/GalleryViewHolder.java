/*
 * Shows one gallery thumbnail, loading the photo's link with Glide and revealing the description
 * only once the image arrives. On a null link or a failed load, both the image and the description
 * are hidden.
 */
package com.ralleria.prophetekacou.view.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralleria.prophetekacou.databinding.GalleryItemBinding;
import com.ralleria.prophetekacou.model.Photo;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    // Le viewBinding lie au viewHolder
    private final GalleryItemBinding binding;

    public GalleryViewHolder(View itemView) {

        super(itemView);
        // On instantie l'objet viewBinding
        binding = GalleryItemBinding.bind(itemView);
    }

    // Methode servant à afficher dans l'itemVIew la donnée traitée
    @SuppressWarnings("Convert2Lambda")
    public void updateViews(Photo photo, RequestManager glide) {


        String link = photo.getLink();
        Uri uri;


        try {
            // Uri.parse throws NullPointerException on a null link. The catch hides both views and
            // returns before any Glide request is made.
            uri = Uri.parse(link);
        } catch (NullPointerException e) {
            e.printStackTrace();
            binding.descriptionView.setVisibility(View.GONE);
            binding.previewImage.setVisibility(View.GONE);
            return;
        }

        // Visibility is only restored in onResourceReady, so a holder hidden by an earlier failure
        // stays hidden until a later load succeeds. centerInside fits the image inside the view
        // without cropping.
        glide.load(uri)
                .apply(RequestOptions.centerInsideTransform())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Si le téléchargement échoue
                        binding.descriptionView.setVisibility(View.GONE);
                        binding.previewImage.setVisibility(View.GONE);

                        // Returning false lets Glide carry on with its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Si le téléchargement réussi
                        binding.descriptionView.setVisibility(View.VISIBLE);
                        binding.descriptionView.setText(photo.getDescription());
                        binding.previewImage.setVisibility(View.VISIBLE);
                        binding.previewImage.setImageDrawable(resource);

                        // Returning true means the drawable is set by hand above rather than by
                        // the target.
                        return true;
                    }
                })
                .into(binding.previewImage);
    }
}
