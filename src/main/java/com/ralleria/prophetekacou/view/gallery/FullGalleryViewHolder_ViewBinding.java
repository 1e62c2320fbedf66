/*
 * Gives a FullGalleryViewHolder its preview ImageView and description TextView from source, looked
 * up by the previewImage and descriptionView IDs, then clears both on unbind. GalleryViewHolder's
 * binding uses the same two IDs and field names.
 */
package com.ralleria.prophetekacou.view.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class FullGalleryViewHolder_ViewBinding implements Unbinder {
  private FullGalleryViewHolder target;

  public FullGalleryViewHolder_ViewBinding(FullGalleryViewHolder target, View source) {
    this.target = target;

    target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mPreviewImageView'", ImageView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'mDescriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullGalleryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means unbind succeeds only once.
    this.target = null;

    target.mPreviewImageView = null;
    target.mDescriptionView = null;
  }
}
