/*
 * Sets CantiqueActivity's annotated view fields from views found by id under a root view, and
 * sends clicks on the back, home and stop views to their handler methods. The one-argument
 * constructor uses the window's decor view as the root. Three fields keep the clickable views so
 * unbind can detach their listeners. unbind also nulls every view field and may be called only
 * once.
 */
package com.ralleria.prophetekacou.controller.activity.ui.song;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

public class CantiqueActivity_ViewBinding implements Unbinder {
  private CantiqueActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131361888;

  private View view2131362071;

  private View view2131362312;

  public CantiqueActivity_ViewBinding(CantiqueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field in the quoted description, when the id is absent
   * or the view has another type, so a layout mismatch fails here.
   */
  public CantiqueActivity_ViewBinding(final CantiqueActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.include_toolbar_navigation, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNbView = Utils.findRequiredViewAsType(source, R.id.nbView, "field 'mNbView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "field 'mBackImageView' and method 'clickOnBackImage'");
    target.mBackImageView = Utils.castView(view, R.id.backArrowImage, "field 'mBackImageView'", ImageView.class);
    view2131361888 = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBackImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "field 'mHomeImageView' and method 'clickOnHomeImage'");
    target.mHomeImageView = Utils.castView(view, R.id.homeImage, "field 'mHomeImageView'", ImageView.class);
    view2131362071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHomeImage();
      }
    });
    target.mPlayerControlView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerControlView'", PlayerControlView.class);
    target.mLoaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'mLoaderView'", ProgressBar.class);
    target.mAudioTitleView = Utils.findRequiredViewAsType(source, R.id.audioTitle, "field 'mAudioTitleView'", TextView.class);
    target.mRepeatView = Utils.findRequiredViewAsType(source, R.id.exo_repeat_toggle, "field 'mRepeatView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stopPlayCantique, "field 'mStopPlayCantique' and method 'clickOnStopControlView'");
    target.mStopPlayCantique = Utils.castView(view, R.id.stopPlayCantique, "field 'mStopPlayCantique'", ImageView.class);
    view2131362312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnStopControlView();
      }
    });
    target.mPlayControl = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'mPlayControl'", ImageView.class);
  }

  @Override
  public void unbind() {
    CantiqueActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mNbView = null;
    target.mTitleView = null;
    target.mBackImageView = null;
    target.mHomeImageView = null;
    target.mPlayerControlView = null;
    target.mLoaderView = null;
    target.mAudioTitleView = null;
    target.mRepeatView = null;
    target.mStopPlayCantique = null;
    target.mPlayControl = null;

    // Removing the listeners stops the kept views from calling into the activity after unbinding.
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
    view2131362071.setOnClickListener(null);
    view2131362071 = null;
    view2131362312.setOnClickListener(null);
    view2131362312 = null;
  }
}
