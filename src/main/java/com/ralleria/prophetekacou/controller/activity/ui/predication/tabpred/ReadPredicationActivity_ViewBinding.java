/*
 * Binds ReadPredicationActivity to its layout. The constructor finds its toolbars, text views, two
 * recycler views, a text-size seek bar, a player control view with its play, pause, position,
 * duration and time-bar children, and several layout containers, and stores each in an activity
 * field. Four views also get debounced click listeners that forward to the activity's handlers,
 * and those four are kept here so unbind can detach them. Fields are assigned in a fixed order,
 * and a missing or wrongly typed view stops the constructor with an exception, leaving the fields
 * assigned before it set.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication.tabpred;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ralleria.prophetekacou.R;

public class ReadPredicationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private ReadPredicationActivity target;

  /**
   * Kept only to remove its listener in unbind; the same object is also stored in the activity's
   * mVideoLinkView.
   */
  private View viewVideoLink;

  private View viewDownloadSermon;

  private View viewStopPlaySermon;

  private View viewCustomPlay;

  public ReadPredicationActivity_ViewBinding(ReadPredicationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ReadPredicationActivity_ViewBinding(final ReadPredicationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'mSubTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAudioOnly = Utils.findRequiredViewAsType(source, R.id.labelAudioOnly, "field 'mAudioOnly'", TextView.class);
    // Found under the id sizeOfText but stored as mSeekBar; the quoted string names the field in
    // the exception thrown when the id is absent.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sizeOfText, "field 'mSeekBar'", SeekBar.class);
    // A view that is both a field and a click target is looked up once as a plain View, and the
    // description names both uses so that a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.lienVideoView, "field 'mVideoLinkView' and method 'clickOnVideoLinkView'");
    // castView checks the type separately and throws if the view is not a TextView; the untyped
    // reference is kept for the listener.
    target.mVideoLinkView = Utils.castView(view, R.id.lienVideoView, "field 'mVideoLinkView'", TextView.class);
    viewVideoLink = view;
    // The debouncing listener ignores further clicks until the main thread processes its posted
    // re-enable, so a quick double tap runs clickOnVideoLinkView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnVideoLinkView();
      }
    });
    target.mPart2ViewsGroup = Utils.findRequiredViewAsType(source, R.id.group_part2, "field 'mPart2ViewsGroup'", Group.class);
    target.mToolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'mToolbar2'", Toolbar.class);
    target.mSubTitle2 = Utils.findRequiredViewAsType(source, R.id.subTitle2, "field 'mSubTitle2'", TextView.class);
    target.mSigleView = Utils.findRequiredViewAsType(source, R.id.sigle, "field 'mSigleView'", TextView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerView'", PlayerControlView.class);
    view = Utils.findRequiredView(source, R.id.downloadSermon, "field 'mDownloadSermonView' and method 'clickOnDownloadSermonView'");
    target.mDownloadSermonView = Utils.castView(view, R.id.downloadSermon, "field 'mDownloadSermonView'", ImageView.class);
    viewDownloadSermon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnDownloadSermonView();
      }
    });
    // Same pattern as the video link: one lookup, a typed cast for the field, and the raw view
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.stopPlaySermon, "field 'mStopPlaySermonView' and method 'clickOnStopPlaySermonView'");
    target.mStopPlaySermonView = Utils.castView(view, R.id.stopPlaySermon, "field 'mStopPlaySermonView'", ImageView.class);
    viewStopPlaySermon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnStopPlaySermonView();
      }
    });
    target.mAudioDurationView = Utils.findRequiredViewAsType(source, R.id.audioDuration, "field 'mAudioDurationView'", TextView.class);
    target.mAudioTitleView = Utils.findRequiredViewAsType(source, R.id.audioTitle, "field 'mAudioTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_play, "field 'mCustomPlayView' and method 'clickOnCustomPlayView'");
    target.mCustomPlayView = Utils.castView(view, R.id.custom_play, "field 'mCustomPlayView'", ImageView.class);
    viewCustomPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnCustomPlayView();
      }
    });
    // These player controls are searched from the same source root, so they need only exist
    // somewhere in the activity's hierarchy, not directly under the player view.
    target.mExoPlayView = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'mExoPlayView'", ImageView.class);
    target.mExoPauseView = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'mExoPauseView'", ImageView.class);
    target.mExoDurationView = Utils.findRequiredViewAsType(source, R.id.exo_duration, "field 'mExoDurationView'", TextView.class);
    target.mExoPositionView = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'mExoPositionView'", TextView.class);
    target.mDefaultTimeBar = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'mDefaultTimeBar'", DefaultTimeBar.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.controlLayoutSermon, "field 'mControlLayout'", ConstraintLayout.class);
    target.mSlideUpView = Utils.findRequiredViewAsType(source, R.id.slideUp, "field 'mSlideUpView'", ImageView.class);
    target.mSlideDownView = Utils.findRequiredViewAsType(source, R.id.slideDown, "field 'mSlideDownView'", ImageView.class);
    target.mExoPlayAndPause = Utils.findRequiredViewAsType(source, R.id.exoPlayAndPause, "field 'mExoPlayAndPause'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReadPredicationActivity target = this.target;
    // Checking before clearing makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on; code
    // that uses these fields after unbind will see null.
    target.mToolbar = null;
    target.mSubTitle = null;
    target.mRecyclerView = null;
    target.mAudioOnly = null;
    target.mSeekBar = null;
    target.mVideoLinkView = null;
    target.mPart2ViewsGroup = null;
    target.mToolbar2 = null;
    target.mSubTitle2 = null;
    target.mSigleView = null;
    target.mRecyclerView2 = null;
    target.mPlayerView = null;
    target.mDownloadSermonView = null;
    target.mStopPlaySermonView = null;
    target.mAudioDurationView = null;
    target.mAudioTitleView = null;
    target.mCustomPlayView = null;
    target.mExoPlayView = null;
    target.mExoPauseView = null;
    target.mExoDurationView = null;
    target.mExoPositionView = null;
    target.mDefaultTimeBar = null;
    target.mControlLayout = null;
    target.mSlideUpView = null;
    target.mSlideDownView = null;
    target.mExoPlayAndPause = null;

    // Removing the listeners breaks the link from each view to the activity through the anonymous
    // listeners, which capture the final target parameter.
    viewVideoLink.setOnClickListener(null);
    viewVideoLink = null;
    viewDownloadSermon.setOnClickListener(null);
    viewDownloadSermon = null;
    viewStopPlaySermon.setOnClickListener(null);
    viewStopPlaySermon = null;
    viewCustomPlay.setOnClickListener(null);
    viewCustomPlay = null;
  }
}
