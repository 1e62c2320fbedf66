/*
 * Wraps the custom_navigation layout, whose root is an AppBarLayout, and exposes two ImageViews
 * and a TextView as typed fields. Each inflate overload creates the view tree and hands it to
 * bind. bind finds the three children by ID in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource custom_navigation.xml.
 */
public final class CustomNavigationBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView titleView;

  private CustomNavigationBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull ImageView homeImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.homeImage = homeImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CustomNavigationBinding} for the layout resource
   * <code>custom_navigation.xml</code>.
   */
  @NonNull
  public static CustomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps no parent-derived layout parameters and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CustomNavigationBinding} for the layout resource
   * <code>custom_navigation.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static CustomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding happens only in the step below.
    final View root = inflater.inflate(R.layout.custom_navigation, parent, false);

    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link CustomNavigationBinding}.
   */
  @NonNull
  public static CustomNavigationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.backArrowImage;
      // A view with this ID but of a class other than ImageView causes a ClassCastException on
      // assignment.
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.homeImage;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only when none of the three lookups returned null.
      return new CustomNavigationBinding((AppBarLayout) rootView, backArrowImage, homeImage,
          titleView);
    }
    // Turns the stored numeric ID into its resource name, so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
