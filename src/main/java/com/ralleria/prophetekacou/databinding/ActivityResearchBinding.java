/*
 * Gives typed access to activity_research's six children: an included toolbar, a progress bar, a
 * RecyclerView, a CustomTextView, a SearchView and a Switch. inflate creates the tree and calls
 * bind, which checks the children one by one in declaration order. bind throws
 * NullPointerException naming the first id it cannot find, so a partially built binding is never
 * returned.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.view.CustomTextView;

/**
 * A view binding class for the layout resource activity_research.xml.
 */
public final class ActivityResearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own CustomTextView, so the view under resultSizeView must be declared with
   * that class in the layout.
   */
  @NonNull
  public final CustomTextView resultSizeView;

  @NonNull
  public final SearchView searchView;

  /**
   * A framework android.widget.Switch, not a Material or AppCompat switch.
   */
  @NonNull
  public final Switch switchView;

  private ActivityResearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding includeToolbarNavigation, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView resultSizeView,
      @NonNull SearchView searchView, @NonNull Switch switchView) {
    this.rootView = rootView;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultSizeView = resultSizeView;
    this.searchView = searchView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent needs a non-null parent, which
    // the one-argument inflate never passes.
    View root = inflater.inflate(R.layout.activity_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. If only
    // switchView is absent, the five earlier lookups succeed and id ends as switchView.
    missingId: {
      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The toolbar is checked and bound first, so its absence is reported before any of the five
      // other views are looked up.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultSizeView;
      CustomTextView resultSizeView = ViewBindings.findChildViewById(rootView, id);
      if (resultSizeView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityResearchBinding((ConstraintLayout) rootView,
          binding_includeToolbarNavigation, progressBar, recyclerView, resultSizeView, searchView,
          switchView);
    }
    // Turns the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
