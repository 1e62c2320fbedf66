/*
 * Connects an OthersVideosViewHolder's preview image, title and description fields to the views
 * with matching ids in its item view, checking each type, and clears them on unbind. A missing or
 * mistyped view makes the constructor fail, and an unbind after an earlier unbind throws.
 */
package com.ralleria.prophetekacou.view.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class OthersVideosViewHolder_ViewBinding implements Unbinder {
  private OthersVideosViewHolder target;

  public OthersVideosViewHolder_ViewBinding(OthersVideosViewHolder target, View source) {
    this.target = target;

    target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mPreviewImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    OthersVideosViewHolder target = this.target;
    // The local copy lets the fields below still be nulled after this.target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewImageView = null;
    target.mTitleView = null;
    target.mDescriptionView = null;
  }
}
