/*
 * Binds the activity_tab_ville layout: a BottomNavigationView, a FrameLayout and an included
 * toolbar layout. inflate creates the layout and hands its root to bind. bind checks bottomNav,
 * then frameLayout, then include_toolbar_navigation, binding the last one through
 * CustomNavigationBinding. It returns an instance only when all three exist. Otherwise it throws a
 * NullPointerException with the first missing id's name.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetekacou.R;

public final class ActivityTabVilleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material BottomNavigationView; bind requires a view with id bottomNav of this type.
   */
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * A FrameLayout under id frameLayout; bind requires it, and this class only exposes it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The included layout, held as its binding rather than a raw view.
   */
  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  /**
   * Private; the only caller is bind, after all three lookups succeed.
   */
  private ActivityTabVilleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout frameLayout,
      @NonNull CustomNavigationBinding includeToolbarNavigation) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.frameLayout = frameLayout;
    this.includeToolbarNavigation = includeToolbarNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabVilleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabVilleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root the container's layout params
    // while keeping the root as the returned view. A true flag needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_tab_ville, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabVilleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves the missing view's id in place for the
    // error below.
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // Here the nested binding is created last, so any failure inside it occurs only after
      // bottomNav and frameLayout are confirmed.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTabVilleBinding((ConstraintLayout) rootView, bottomNav, frameLayout,
          binding_includeToolbarNavigation);
    }
    // getResourceName converts the numeric id into a name such as package:id/frameLayout for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
