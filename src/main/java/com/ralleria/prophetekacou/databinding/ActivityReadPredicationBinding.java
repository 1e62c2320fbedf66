/*
 * Binds the activity_read_predication layout, which has twenty-three required views under a
 * ConstraintLayout root. These are two app bars, two toolbars, four Barriers, a Group, text
 * labels, two RecyclerViews, a SeekBar, a progress bar in a LinearLayout, and an ExoPlayer
 * PlayerControlView. inflate builds the layout and hands its root to bind. bind checks every id in
 * a fixed order and stops at the first missing one with a NullPointerException naming it. Unlike
 * the other layouts in the package, none of these views is wrapped in a nested binding; each field
 * holds the found view itself.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

public final class ActivityReadPredicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * ConstraintLayout Barriers take their position from the views they reference; they are kept
   * here as fields like any other view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierBottomPbCycle;

  @NonNull
  public final Barrier barrierBottomPlayerView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to all the views it references,
   * so changing this field affects several views at once.
   */
  @NonNull
  public final Group groupPart2;

  @NonNull
  public final TextView labelAudioOnly;

  @NonNull
  public final TextView lienVideoView;

  /**
   * The LinearLayout that holds pbCycle; both are required, and each is looked up on its own.
   */
  @NonNull
  public final LinearLayout pbContainer;

  @NonNull
  public final ProgressBar pbCycle;

  /**
   * The ExoPlayer UI control view, used directly as a typed view, not through a nested binding.
   */
  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed only as View, so no methods beyond those of View are available through this field.
   */
  @NonNull
  public final View separationView;

  @NonNull
  public final TextView sigle;

  @NonNull
  public final TextView sizeOfTextLabel;

  /**
   * The LinearLayout holding sizeOfTextLabel; both are separate required ids.
   */
  @NonNull
  public final LinearLayout sizeOfTextLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle2;

  /**
   * A second AppBarLayout and Toolbar pair, toolbar2 and appBarLayout2, is held beside this one,
   * and every view in both pairs must be present for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Private, with twenty-four parameters; bind passes them in this exact order, so any reordering
   * here has to be mirrored in bind's return statement.
   */
  private ActivityReadPredicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout appBarLayout2,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrierBottomPbCycle,
      @NonNull Barrier barrierBottomPlayerView, @NonNull Group groupPart2,
      @NonNull TextView labelAudioOnly, @NonNull TextView lienVideoView,
      @NonNull LinearLayout pbContainer, @NonNull ProgressBar pbCycle,
      @NonNull PlayerControlView playerView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull SeekBar seekBar,
      @NonNull View separationView, @NonNull TextView sigle, @NonNull TextView sizeOfTextLabel,
      @NonNull LinearLayout sizeOfTextLayout, @NonNull TextView subTitle,
      @NonNull TextView subTitle2, @NonNull Toolbar toolbar, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayout2 = appBarLayout2;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierBottomPbCycle = barrierBottomPbCycle;
    this.barrierBottomPlayerView = barrierBottomPlayerView;
    this.groupPart2 = groupPart2;
    this.labelAudioOnly = labelAudioOnly;
    this.lienVideoView = lienVideoView;
    this.pbContainer = pbContainer;
    this.pbCycle = pbCycle;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.seekBar = seekBar;
    this.separationView = separationView;
    this.sigle = sigle;
    this.sizeOfTextLabel = sizeOfTextLabel;
    this.sizeOfTextLayout = sizeOfTextLayout;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadPredicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadPredicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent shape the root's layout params.
    // Attaching is done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_read_predication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadPredicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so a break leaves id on the missing view. With several
    // views absent, only the first in this order, starting at appBarLayout, is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.barrier1;
      // A Barrier is a View subclass, so it is found by id like the other children.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrierBottomPbCycle;
      Barrier barrierBottomPbCycle = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPbCycle == null) {
        break missingId;
      }

      id = R.id.barrierBottomPlayerView;
      Barrier barrierBottomPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPlayerView == null) {
        break missingId;
      }

      // The layout id uses an underscore, group_part2, while the field is named groupPart2; the
      // lookup goes by this id, not the field name.
      id = R.id.group_part2;
      Group groupPart2 = ViewBindings.findChildViewById(rootView, id);
      if (groupPart2 == null) {
        break missingId;
      }

      id = R.id.labelAudioOnly;
      TextView labelAudioOnly = ViewBindings.findChildViewById(rootView, id);
      if (labelAudioOnly == null) {
        break missingId;
      }

      id = R.id.lienVideoView;
      TextView lienVideoView = ViewBindings.findChildViewById(rootView, id);
      if (lienVideoView == null) {
        break missingId;
      }

      id = R.id.pbContainer;
      LinearLayout pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }

      id = R.id.pbCycle;
      ProgressBar pbCycle = ViewBindings.findChildViewById(rootView, id);
      if (pbCycle == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The found view must be a PlayerControlView; a view of another class under this id fails
      // with ClassCastException, not with the missing-view message.
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separationView;
      // Looked up as a plain View, so any view class under this id is accepted.
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.sigle;
      TextView sigle = ViewBindings.findChildViewById(rootView, id);
      if (sigle == null) {
        break missingId;
      }

      id = R.id.sizeOfTextLabel;
      TextView sizeOfTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeOfTextLabel == null) {
        break missingId;
      }

      id = R.id.sizeOfTextLayout;
      LinearLayout sizeOfTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeOfTextLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is not, this cast throws ClassCastException
      // after all twenty-three lookups have passed.
      return new ActivityReadPredicationBinding((ConstraintLayout) rootView, appBarLayout, appBarLayout2,
          barrier1, barrier2, barrierBottomPbCycle, barrierBottomPlayerView, groupPart2,
          labelAudioOnly, lienVideoView, pbContainer, pbCycle, playerView, recyclerView,
          recyclerView2, seekBar, separationView, sigle, sizeOfTextLabel, sizeOfTextLayout,
          subTitle, subTitle2, toolbar, toolbar2);
    }
    // getResourceName gives the full name of the missing id, such as package:id/seekBar, so the
    // message is readable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
