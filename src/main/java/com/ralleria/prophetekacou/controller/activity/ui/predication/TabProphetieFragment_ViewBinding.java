/*
 * Fills TabProphetieFragment's mRecyclerView from rv_tab_prophetie_fragment under the supplied
 * root and empties it on unbind. unbind works only once because it nulls target before clearing.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TabProphetieFragment_ViewBinding implements Unbinder {
  private TabProphetieFragment target;

  public TabProphetieFragment_ViewBinding(TabProphetieFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab_prophetie_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared before the view fields are reset.
    TabProphetieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
