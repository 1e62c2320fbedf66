/*
 * Binds the activity_language_list_split layout to three references: a DownloadingDialogBinding
 * for the card, a CustomNavigationBinding for the toolbar include, and a ListView. inflate builds
 * the tree and hands its root to bind. bind resolves those three children in that order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ActivityLanguageListSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An included layout held as its own binding object, so its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final DownloadingDialogBinding cardViewDownloading;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final ListView listView;

  private ActivityLanguageListSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadingDialogBinding cardViewDownloading,
      @NonNull CustomNavigationBinding includeToolbarNavigation, @NonNull ListView listView) {
    this.rootView = rootView;
    this.cardViewDownloading = cardViewDownloading;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageListSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageListSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent; it is attached only by the later addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language_list_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageListSplitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. If only listView is missing, both included bindings have
      // already been built when the break leaves id at R.id.listView, and those bindings are
      // discarded.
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityLanguageListSplitBinding((ConstraintLayout) rootView,
          binding_cardViewDownloading, binding_includeToolbarNavigation, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
