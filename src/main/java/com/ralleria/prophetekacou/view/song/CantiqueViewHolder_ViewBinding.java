/*
 * Fills the three view fields of a CantiqueViewHolder from its item view and later clears them.
 * The constructor looks up each view by id and type, and unbind nulls the fields.
 */
package com.ralleria.prophetekacou.view.song;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class CantiqueViewHolder_ViewBinding implements Unbinder {
  private CantiqueViewHolder target;

  public CantiqueViewHolder_ViewBinding(CantiqueViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.mLogoPlayView = Utils.findRequiredViewAsType(source, R.id.logoPlayView, "field 'mLogoPlayView'", ImageView.class);
    target.mDownloadView = Utils.findRequiredViewAsType(source, R.id.downloadImage, "field 'mDownloadView'", ImageView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    CantiqueViewHolder target = this.target;
    // The target was cleared by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoPlayView = null;
    target.mDownloadView = null;
    target.mContentView = null;
  }
}
