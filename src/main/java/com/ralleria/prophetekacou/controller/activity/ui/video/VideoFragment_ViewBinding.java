/*
 * Binds the fragment's interview RecyclerView from the inflated root and clears it again on
 * unbind. The constructor fails if the root has no view with that id or if that view is not a
 * RecyclerView.
 */
package com.ralleria.prophetekacou.controller.activity.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mInterviewRV = Utils.findRequiredViewAsType(source, R.id.interviewRecycleView, "field 'mInterviewRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInterviewRV = null;
  }
}
