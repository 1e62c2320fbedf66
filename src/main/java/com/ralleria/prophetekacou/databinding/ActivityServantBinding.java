/*
 * Binds the activity_servant layout to three typed fields: an included toolbar layout, a
 * RecyclerView and the TextView webSiteView. Both inflate overloads hand the inflated root to
 * bind. bind checks the ids in order, turns the included view into a CustomNavigationBinding, and
 * builds the instance once all three are found. A missing id stops the lookup with a
 * NullPointerException that carries its resource name.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ActivityServantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding of the included layout; its own views are reached through it.
   */
  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A required TextView; bind fails if the layout has no view with id webSiteView.
   */
  @NonNull
  public final TextView webSiteView;

  /**
   * Private, called only from bind with views already checked for null.
   */
  private ActivityServantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding includeToolbarNavigation,
      @NonNull RecyclerView recyclerView, @NonNull TextView webSiteView) {
    this.rootView = rootView;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.recyclerView = recyclerView;
    this.webSiteView = webSiteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below when asked for, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_servant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of each view is stored before it is looked up, so after a break, id points at the
    // missing one.
    missingId: {
      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // Binding the included layout here, before recyclerView is checked, means an exception
      // raised by CustomNavigationBinding.bind shows up ahead of later missing-view errors.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webSiteView;
      TextView webSiteView = ViewBindings.findChildViewById(rootView, id);
      if (webSiteView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type gives ClassCastException.
      return new ActivityServantBinding((ConstraintLayout) rootView, binding_includeToolbarNavigation,
          recyclerView, webSiteView);
    }
    // Only the first missing view in lookup order is named; with webSiteView and recyclerView both
    // absent, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
