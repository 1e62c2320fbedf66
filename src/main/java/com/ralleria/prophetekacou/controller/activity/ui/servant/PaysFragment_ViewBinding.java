/*
 * Binds PaysFragment's search view and recycler view from a root view supplied by the caller, and
 * unbind nulls both fields once.
 */
package com.ralleria.prophetekacou.controller.activity.ui.servant;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class PaysFragment_ViewBinding implements Unbinder {
  private PaysFragment target;

  /**
   * There is no window to fall back on here, so the caller must pass a root view that contains
   * both ids; otherwise the lookup throws.
   */
  public PaysFragment_ViewBinding(PaysFragment target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
