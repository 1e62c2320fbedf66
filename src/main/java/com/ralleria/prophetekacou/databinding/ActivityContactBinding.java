/*
 * Binds the activity_contact layout to typed fields for the included toolbar layout and a
 * RecyclerView. inflate builds the layout and hands its root to bind. bind checks the two ids in
 * order, wraps the included one in a CustomNavigationBinding, and returns an instance only when
 * both are present. If either is missing, it throws a NullPointerException naming that id.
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

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout, so the views inside it are reached through this
   * field, not found again by id.
   */
  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and it does so once both lookups have succeeded, which keeps the
   * non-null fields true.
   */
  private ActivityContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must place
    // getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView makes the return value the
    // layout root, not the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so a break leaves id on the view that was missing;
    // this is what the error message reports.
    missingId: {
      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The view under include_toolbar_navigation is bound as its own layout before recyclerView
      // is looked up.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view message.
      return new ActivityContactBinding((ConstraintLayout) rootView, binding_includeToolbarNavigation,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id, in lookup order, is named, even when both views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
