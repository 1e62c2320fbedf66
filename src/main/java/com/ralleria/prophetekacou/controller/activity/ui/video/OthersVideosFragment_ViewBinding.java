/*
 * Binds OthersVideosFragment's RecyclerView, found under the othersVideosRecycleView id rather
 * than recyclerView, and clears it on unbind, which may run once.
 */
package com.ralleria.prophetekacou.controller.activity.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class OthersVideosFragment_ViewBinding implements Unbinder {
  private OthersVideosFragment target;

  @UiThread
  public OthersVideosFragment_ViewBinding(OthersVideosFragment target, View source) {
    this.target = target;

    // Fails when source lacks that id or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.othersVideosRecycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
