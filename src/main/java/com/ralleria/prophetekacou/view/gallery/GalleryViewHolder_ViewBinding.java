/*
 * Looks up the previewImage ImageView and descriptionView TextView in source and stores them in a
 * GalleryViewHolder, then nulls both fields and the held target on unbind.
 */
package com.ralleria.prophetekacou.view.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class GalleryViewHolder_ViewBinding implements Unbinder {
  private GalleryViewHolder target;

  public GalleryViewHolder_ViewBinding(GalleryViewHolder target, View source) {
    this.target = target;

    // A source lacking either ID, or holding a view of another type under it, makes this throw
    // during construction.
    target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mPreviewImageView'", ImageView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'mDescriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewImageView = null;
    target.mDescriptionView = null;
  }
}
