/*
 * Binds TestimonyFragment's RecyclerView from the inflated view and clears it again on unbind,
 * which may only be called once per instance.
 */
package com.ralleria.prophetekacou.controller.activity.ui.testimony;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TestimonyFragment_ViewBinding implements Unbinder {
  private TestimonyFragment target;

  @UiThread
  public TestimonyFragment_ViewBinding(TestimonyFragment target, View source) {
    this.target = target;

    // Fails when source has no recyclerView id or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestimonyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
