/*
 * Binds the activity_annex_flag layout to typed references: a downloading card and a toolbar
 * include, each wrapped in its own binding class, plus a RecyclerView. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order, and either returns a binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ActivityAnnexFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final RecyclerView rvAnnexFlag;

  private ActivityAnnexFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull RecyclerView rvAnnexFlag) {
    this.rootView = rootView;
    this.cardViewDownloading = cardViewDownloading;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.rvAnnexFlag = rvAnnexFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnexFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attach set to false lets the root take its layout params from
   * parent; attaching happens afterwards only when attachToParent is true, and then parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAnnexFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_annex_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnexFlagBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if the toolbar include is absent, the card has already been bound, id holds
    // R.id.include_toolbar_navigation, and rv_annex_flag is never looked up.
    missingId: {
      id = R.id.cardViewDownloading;
      View cardViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloading == null) {
        break missingId;
      }
      DownloadingDialogBinding binding_cardViewDownloading = DownloadingDialogBinding.bind(cardViewDownloading);

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.rv_annex_flag;
      RecyclerView rvAnnexFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnexFlag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAnnexFlagBinding((ConstraintLayout) rootView, binding_cardViewDownloading,
          binding_includeToolbarNavigation, rvAnnexFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
