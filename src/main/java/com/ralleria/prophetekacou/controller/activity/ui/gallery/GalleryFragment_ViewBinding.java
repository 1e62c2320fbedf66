/*
 * Binds a GalleryFragment's recyclerView into its mRecyclerView field from a given root view, and
 * unbind clears it; a second unbind throws IllegalStateException.
 */
package com.ralleria.prophetekacou.controller.activity.ui.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * source must be the fragment's inflated root, because a required lookup throws instead of
   * returning null.
   */
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
