/*
 * Connects an AudioSermonActivity to its layout. The constructor looks up the title, app bar and
 * list views by id and stores them in the activity's fields, and it hooks the back and home images
 * to clickOnBackButton and clickOnHomeButton. unbind reverses this exactly once, clearing the
 * fields and the listeners so the views no longer reach the activity.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class AudioSermonActivity_ViewBinding implements Unbinder {
  private AudioSermonActivity target;

  private View view7f0a0060;

  private View view7f0a0117;

  /**
   * Searches the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public AudioSermonActivity_ViewBinding(AudioSermonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioSermonActivity_ViewBinding(final AudioSermonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is found for its click only; no activity field receives it, so it is kept here
    // just to allow unbind to remove the listener.
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    view7f0a0060 = view;
    // The debouncing base class drops clicks that repeat in quick succession, so a fast double tap
    // calls the handler once.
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
  public void unbind() {
    AudioSermonActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mAppBarLayout = null;
    target.mRecyclerView = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
