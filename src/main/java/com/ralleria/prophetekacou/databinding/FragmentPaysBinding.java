/*
 * Gives typed access to the fragment_pays layout: a ConstraintLayout root holding an app bar, a
 * TextView, a list, a search field and a toolbar. Either inflate overload creates the views and
 * hands the root to bind. bind checks the five IDs in a fixed order. It returns the binding only
 * if each one is found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource fragment_pays.xml.
 */
public final class FragmentPaysBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a non-ConstraintLayout root throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView indicDownload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView indicDownload,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.indicDownload = indicDownload;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentPaysBinding} for the layout resource <code>fragment_pays.xml</code>.
   */
  @NonNull
  public static FragmentPaysBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root is returned detached and without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentPaysBinding} for the layout resource <code>fragment_pays.xml</code>.
   * Set {@code attachToParent} to {@code false} to not immediately add it as a child of your own
   * {@link ViewGroup}.
   */
  @NonNull
  public static FragmentPaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to create layout parameters; attaching is decided separately below.
    final View root = inflater.inflate(R.layout.fragment_pays, parent, false);

    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance of {@link FragmentPaysBinding}.
   */
  @NonNull
  public static FragmentPaysBinding bind(@NonNull View rootView) {
    // Written just before each lookup, so when the labeled block is exited early it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.indicDownload;
      TextView indicDownload = ViewBindings.findChildViewById(rootView, id);
      if (indicDownload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the AndroidX SearchView; a framework SearchView with the same ID would fail the
      // cast with ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups succeeded to get here, so every exposed field holds a view.
      return new FragmentPaysBinding((ConstraintLayout) rootView, appBarLayout, indicDownload,
          recyclerView, searchView, toolbar);
    }
    // Looks up the name of the failing numeric ID so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
