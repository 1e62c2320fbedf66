/*
 * Binds the update_fragment layout, whose ConstraintLayout root contains an app bar, a toolbar, a
 * swipe-to-refresh container, a list, a progress indicator, two text labels and an included
 * downloading dialog. Callers inflate it or pass an existing tree to bind, which looks up each
 * view by ID in a fixed order and constructs the binding only when all eight are found. The
 * included dialog is exposed as its own DownloadingDialogBinding rather than as a raw view, so its
 * children are reached through downloadCV.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

public final class UpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar circlePB;

  @NonNull
  public final TextView descLabel;

  /**
   * A nested binding rather than a view; its root is the view with ID downloadCV inside this
   * layout.
   */
  @NonNull
  public final DownloadingDialogBinding downloadCV;

  @NonNull
  public final RecyclerView flagListRV;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after checking every looked-up argument for null.
   */
  private UpdateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar circlePB,
      @NonNull TextView descLabel, @NonNull DownloadingDialogBinding downloadCV,
      @NonNull RecyclerView flagListRV, @NonNull TextView infoView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.circlePB = circlePB;
    this.descLabel = descLabel;
    this.downloadCV = downloadCV;
    this.flagListRV = flagListRV;
    this.infoView = infoView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must be non-null
    // in that case, or addView throws.
    View root = inflater.inflate(R.layout.update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the first view not found; for instance,
    // with descLabel absent the lookups stop there after appBarLayout and circlePB succeed, and
    // the message names R.id.descLabel.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.circlePB;
      ProgressBar circlePB = ViewBindings.findChildViewById(rootView, id);
      if (circlePB == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.downloadCV;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are bound by DownloadingDialogBinding.bind in the next step.
      View downloadCV = ViewBindings.findChildViewById(rootView, id);
      if (downloadCV == null) {
        break missingId;
      }
      // Runs before the later lookups and outside this block's null checks, so any exception
      // thrown by the nested bind propagates from here rather than through the missing-ID message
      // below.
      DownloadingDialogBinding binding_downloadCV = DownloadingDialogBinding.bind(downloadCV);

      id = R.id.flagListRV;
      RecyclerView flagListRV = ViewBindings.findChildViewById(rootView, id);
      if (flagListRV == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed; a root of
      // another type fails with ClassCastException at this point.
      return new UpdateFragmentBinding((ConstraintLayout) rootView, appBarLayout, circlePB,
          descLabel, binding_downloadCV, flagListRV, infoView, swipeLayout, toolbar);
    }
    // Turns the numeric ID into its resource name for the message; throwing here means no partly
    // bound object is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
