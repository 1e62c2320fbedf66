/*
 * Shows one photo of the full gallery, loading it with Glide from the photo's link and showing its
 * description only once the image has arrived. The holder registers itself as the item view's
 * context-menu creator. After a long press, FullGalleryAdapter records the position and returns
 * false, and a menu with a single download entry then opens.
 */
package com.ralleria.prophetekacou.view.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.FullGalleryItemBinding;
import com.ralleria.prophetekacou.model.Photo;

public class FullGalleryViewHolder extends RecyclerView.ViewHolder

        // On gere le long clic effectue par l'utilisateur
        implements View.OnCreateContextMenuListener {

    // L'objet ViewBinding pour l'item du viewHolder
    private final FullGalleryItemBinding binding;


    public FullGalleryViewHolder(View itemView) {

        super(itemView);

        // On instancie l'objet viewBinding
        binding = FullGalleryItemBinding.bind(itemView);

        // Registered once, in the constructor, so it lasts across rebinds and stays tied to this
        // holder's item view.
        itemView.setOnCreateContextMenuListener(this);
    }

    // Met a jour les vue de l'itemView
    @SuppressWarnings("Convert2Lambda")
    public void updateViews(Photo photo, RequestManager glide) {


        Uri uri = Uri.parse(photo.getLink());

        // centerInside scales the image down to fit inside the view without cropping. into() ties
        // the request to previewImage, so a later load into the same view cancels this one when
        // the holder is rebound.
        glide.load(uri)
                .apply(RequestOptions.centerInsideTransform())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Si le téléchargement échoue
                        binding.descriptionView.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its own failure handling on the
                        // target.
                        binding.previewImage.setVisibility(View.GONE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Si le téléchargement réussi
                        binding.descriptionView.setVisibility(View.VISIBLE);
                        binding.descriptionView.setText(photo.getDescription());
                        binding.previewImage.setVisibility(View.VISIBLE);
                        binding.previewImage.setImageDrawable(resource);

                        // Returning true tells Glide the resource is handled here, so the drawable
                        // is set by hand and the description is only filled in on success.
                        return true;
                    }
                })
                .into(binding.previewImage);
    }


    // Ajoute le menu contextuel s'affichant lorsque l'on appuie longtemps sur l'item
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Group 0, item id R.id.download, order 0; a menu selection handler gets R.id.download to
        // identify this entry.
        menu.add(0,R.id.download,0,R.string.downloading);
    }
}
