/*
 * Binds TabCitationFragment's mRecyclerView to rv_tab_citation_fragment inside the given root
 * view, and unbind clears it. The binding holds its target until unbind and throws on a second
 * call.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TabCitationFragment_ViewBinding implements Unbinder {
  private TabCitationFragment target;

  public TabCitationFragment_ViewBinding(TabCitationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab_citation_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabCitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mRecyclerView = null;
  }
}
