/*
 * Sets TabVisionFragment's mRecyclerView to rv_tab_vision_fragment under the given root. unbind
 * resets it to null and drops the fragment reference, so a later call throws
 * IllegalStateException.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TabVisionFragment_ViewBinding implements Unbinder {
  private TabVisionFragment target;

  public TabVisionFragment_ViewBinding(TabVisionFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab_vision_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabVisionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
