/*
 * Holds typed references to the views of the app_bar_navigation layout, so callers do not have to
 * look them up again. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up five required child views by ID in a fixed order and casts the root to a
 * CoordinatorLayout. It then creates the binding, or throws a NullPointerException naming the
 * first ID it could not find. The constructor is private, so instances come only from these static
 * factories.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource app_bar_navigation.xml.
 */
public final class AppBarNavigationBinding implements ViewBinding {
  /**
   * Refers to the same object as appBarNav; getRoot returns this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppBarNavigation;

  /**
   * Not found by a child lookup: bind stores the root view itself here, so this is the same
   * instance getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout appBarNav;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final LinearLayout llToolbarAppBarNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleAbNav;

  private AppBarNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppBarNavigation, @NonNull CoordinatorLayout appBarNav,
      @NonNull ImageView ivIconSearch, @NonNull LinearLayout llToolbarAppBarNavigation,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleAbNav) {
    this.rootView = rootView;
    this.ablAppBarNavigation = ablAppBarNavigation;
    this.appBarNav = appBarNav;
    this.ivIconSearch = ivIconSearch;
    this.llToolbarAppBarNavigation = llToolbarAppBarNavigation;
    this.toolbar = toolbar;
    this.tvTitleAbNav = tvTitleAbNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link AppBarNavigationBinding} for the layout resource
   * <code>app_bar_navigation.xml</code>.
   */
  @NonNull
  public static AppBarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied, and the
    // view is attached nowhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link AppBarNavigationBinding} for the layout resource
   * <code>app_bar_navigation.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static AppBarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters that fit it, but attaching is
    // always left to the step below.
    final View root = inflater.inflate(R.layout.app_bar_navigation, parent, false);

    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link AppBarNavigationBinding}.
   */
  @NonNull
  public static AppBarNavigationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the resource ID
    // of the view that was missing.
    int id;
    missingId: {
      id = R.id.abl_app_bar_navigation;
      // The generic result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException here rather than returning null.
      AppBarLayout ablAppBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ablAppBarNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout appBarNav = (CoordinatorLayout) rootView;

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_app_bar_navigation;
      LinearLayout llToolbarAppBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarAppBarNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_ab_nav;
      TextView tvTitleAbNav = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAbNav == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every public field is non-null.
      return new AppBarNavigationBinding((CoordinatorLayout) rootView, ablAppBarNavigation, appBarNav,
          ivIconSearch, llToolbarAppBarNavigation, toolbar, tvTitleAbNav);
    }
    // Converts the numeric ID stored in id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
