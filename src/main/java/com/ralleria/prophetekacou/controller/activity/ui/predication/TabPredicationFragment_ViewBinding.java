/*
 * Copies the rv_tab_predication_fragment recycler view from a root view into
 * TabPredicationFragment's mRecyclerView. unbind later clears that field once and throws if the
 * binding was already released.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TabPredicationFragment_ViewBinding implements Unbinder {
  private TabPredicationFragment target;

  /**
   * source should be the fragment's own inflated view, since only ids beneath it are found.
   */
  public TabPredicationFragment_ViewBinding(TabPredicationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab_predication_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabPredicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
