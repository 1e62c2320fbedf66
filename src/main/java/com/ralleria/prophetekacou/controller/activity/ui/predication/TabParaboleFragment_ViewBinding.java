/*
 * Binds TabParaboleFragment's mRecyclerView to rv_tab_parabole_fragment found under source. unbind
 * sets that field back to null and drops the fragment reference, after which another unbind throws
 * IllegalStateException.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TabParaboleFragment_ViewBinding implements Unbinder {
  private TabParaboleFragment target;

  public TabParaboleFragment_ViewBinding(TabParaboleFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab_parabole_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabParaboleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
