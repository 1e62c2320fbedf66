/*
 * Gives typed access to activity_other_flag's downloading card, included toolbar and RecyclerView.
 * bind looks the three children up in that order and wraps the two included layouts in their own
 * binding classes. It throws NullPointerException naming the first id it cannot find.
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

/**
 * A view binding class for the layout resource activity_other_flag.xml.
 */
public final class ActivityOtherFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than the plain view, so its inner views are
   * reached through it.
   */
  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final RecyclerView rvOtherFlag;

  private ActivityOtherFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull RecyclerView rvOtherFlag) {
    this.rootView = rootView;
    this.cardViewDownloading = cardViewDownloading;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.rvOtherFlag = rvOtherFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_other_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFlagBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing one. For
    // example, it holds rv_other_flag when only the list is absent.
    missingId: {
      id = R.id.cardViewDownloading;
      View cardViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloading == null) {
        break missingId;
      }
      // The found view is passed to DownloadingDialogBinding.bind, and that binding, not the raw
      // view, is kept.
      DownloadingDialogBinding binding_cardViewDownloading = DownloadingDialogBinding.bind(cardViewDownloading);

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.rv_other_flag;
      RecyclerView rvOtherFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherFlag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityOtherFlagBinding((ConstraintLayout) rootView, binding_cardViewDownloading,
          binding_includeToolbarNavigation, rvOtherFlag);
    }
    // Reports the id that broke out of the block by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
