/*
 * Gives typed, non-null access to the views of the sermon_player_control_view layout, whose root
 * is a CardView. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or hand an already inflated tree to bind directly. bind looks up twenty child
 * views by ID in a fixed order and passes them with the root to the private constructor, so a
 * binding object exists only when every listed view was found. After construction the fields are
 * final and point into the same view tree that getRoot returns.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralleria.prophetekacou.R;

public final class SermonPlayerControlViewBinding implements ViewBinding {
  /**
   * Same object as cardViewPlayerSermon, because both are assigned the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final TextView audioTitle;

  /**
   * Barrier views show no content of their own, but bind still treats each of these five as
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierBottomControlLayoutSermon;

  @NonNull
  public final Barrier barrierBottomPlayTimeView;

  @NonNull
  public final Barrier barrierEndPlayControlViews;

  @NonNull
  public final Barrier barrierStartPlayControlViews;

  @NonNull
  public final Barrier barrierStartSlideDown;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CardView cardViewPlayerSermon;

  @NonNull
  public final ConstraintLayout controlLayoutSermon;

  @NonNull
  public final ImageView customPlay;

  @NonNull
  public final ImageView downloadSermon;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ConstraintLayout exoPlayAndPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView slideDown;

  @NonNull
  public final ImageView slideUp;

  @NonNull
  public final ImageView stopPlaySermon;

  private SermonPlayerControlViewBinding(@NonNull CardView rootView, @NonNull TextView audioDuration,
      @NonNull TextView audioTitle, @NonNull Barrier barrierBottomControlLayoutSermon,
      @NonNull Barrier barrierBottomPlayTimeView, @NonNull Barrier barrierEndPlayControlViews,
      @NonNull Barrier barrierStartPlayControlViews, @NonNull Barrier barrierStartSlideDown,
      @NonNull CardView cardViewPlayerSermon, @NonNull ConstraintLayout controlLayoutSermon,
      @NonNull ImageView customPlay, @NonNull ImageView downloadSermon,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull ConstraintLayout exoPlayAndPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView share, @NonNull ImageView slideDown,
      @NonNull ImageView slideUp, @NonNull ImageView stopPlaySermon) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioTitle = audioTitle;
    this.barrierBottomControlLayoutSermon = barrierBottomControlLayoutSermon;
    this.barrierBottomPlayTimeView = barrierBottomPlayTimeView;
    this.barrierEndPlayControlViews = barrierEndPlayControlViews;
    this.barrierStartPlayControlViews = barrierStartPlayControlViews;
    this.barrierStartSlideDown = barrierStartSlideDown;
    this.cardViewPlayerSermon = cardViewPlayerSermon;
    this.controlLayoutSermon = controlLayoutSermon;
    this.customPlay = customPlay;
    this.downloadSermon = downloadSermon;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayAndPause = exoPlayAndPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.share = share;
    this.slideDown = slideDown;
    this.slideUp = slideUp;
    this.stopPlaySermon = stopPlaySermon;
  }

  /**
   * Returns the CardView passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SermonPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SermonPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sermon_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the CardView root of this layout, and each child is searched for among
   * rootView's descendants.
   */
  @NonNull
  public static SermonPlayerControlViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the break leaves
    // this block, id still holds the ID of the first missing view; for example, if audioDuration
    // is found but audioTitle is not, id is R.id.audioTitle and the error names that ID.
    missingId: {
      id = R.id.audioDuration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.barrierBottomControlLayoutSermon;
      Barrier barrierBottomControlLayoutSermon = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomControlLayoutSermon == null) {
        break missingId;
      }

      id = R.id.barrierBottomPlayTimeView;
      Barrier barrierBottomPlayTimeView = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPlayTimeView == null) {
        break missingId;
      }

      id = R.id.barrierEndPlayControlViews;
      Barrier barrierEndPlayControlViews = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndPlayControlViews == null) {
        break missingId;
      }

      id = R.id.barrierStartPlayControlViews;
      Barrier barrierStartPlayControlViews = ViewBindings.findChildViewById(rootView, id);
      if (barrierStartPlayControlViews == null) {
        break missingId;
      }

      id = R.id.barrierStartSlideDown;
      Barrier barrierStartSlideDown = ViewBindings.findChildViewById(rootView, id);
      if (barrierStartSlideDown == null) {
        break missingId;
      }

      // The root itself is the card, so there is no lookup or null check here; a root of another
      // type fails with ClassCastException at this cast once the seven earlier lookups have
      // succeeded.
      CardView cardViewPlayerSermon = (CardView) rootView;

      id = R.id.controlLayoutSermon;
      ConstraintLayout controlLayoutSermon = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutSermon == null) {
        break missingId;
      }

      id = R.id.custom_play;
      ImageView customPlay = ViewBindings.findChildViewById(rootView, id);
      if (customPlay == null) {
        break missingId;
      }

      id = R.id.downloadSermon;
      ImageView downloadSermon = ViewBindings.findChildViewById(rootView, id);
      if (downloadSermon == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exoPlayAndPause;
      ConstraintLayout exoPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayAndPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.slideDown;
      ImageView slideDown = ViewBindings.findChildViewById(rootView, id);
      if (slideDown == null) {
        break missingId;
      }

      id = R.id.slideUp;
      ImageView slideUp = ViewBindings.findChildViewById(rootView, id);
      if (slideUp == null) {
        break missingId;
      }

      id = R.id.stopPlaySermon;
      ImageView stopPlaySermon = ViewBindings.findChildViewById(rootView, id);
      if (stopPlaySermon == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is passed twice, once as
      // rootView and once, already cast, as cardViewPlayerSermon.
      return new SermonPlayerControlViewBinding((CardView) rootView, audioDuration, audioTitle,
          barrierBottomControlLayoutSermon, barrierBottomPlayTimeView, barrierEndPlayControlViews,
          barrierStartPlayControlViews, barrierStartSlideDown, cardViewPlayerSermon,
          controlLayoutSermon, customPlay, downloadSermon, exoDuration, exoPause, exoPlay,
          exoPlayAndPause, exoPosition, exoProgress, share, slideDown, slideUp, stopPlaySermon);
    }
    // Resolves the numeric ID to its full resource name for the message; the thrown
    // NullPointerException ends binding, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
