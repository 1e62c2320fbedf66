/*
 * Wires OthersVideosActivity's views and click handlers, and undoes both on unbind. The
 * constructor assigns the two view fields, then attaches click listeners that forward to
 * clickOnBackButton and clickOnHomeButton, keeping the clicked views in fields so unbind can
 * detach them. unbind may run once; a second call throws.
 */
package com.ralleria.prophetekacou.controller.activity.ui.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class OthersVideosActivity_ViewBinding implements Unbinder {
  private OthersVideosActivity target;

  /**
   * Back-arrow view kept only so unbind can remove its listener.
   */
  private View view7f0a0060;

  private View view7f0a0117;

  @UiThread
  public OthersVideosActivity_ViewBinding(OthersVideosActivity activity) {
    // For an activity the whole window decor view is the lookup root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OthersVideosActivity_ViewBinding(final OthersVideosActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    view7f0a0060 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks on bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "method 'clickOnHomeButton'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHomeButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;

    // Removing the listeners drops their references to the activity.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
