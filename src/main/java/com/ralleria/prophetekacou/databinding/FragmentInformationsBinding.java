/*
 * Binds the fragment_informations layout, whose root is a LinearLayout, to typed fields for an app
 * bar, an image, a list, a swipe-refresh container and a toolbar. inflate builds the tree and
 * always passes it to bind. bind resolves these five children by ID in a fixed order. If a child
 * is missing, it reports the first absent ID in a NullPointerException; otherwise it returns the
 * binding, whose fields never change afterwards.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource fragment_informations.xml.
 */
public final class FragmentInformationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutActualite;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final RecyclerView rvActualites;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarActualite;

  private FragmentInformationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayoutActualite, @NonNull ImageView refreshIv,
      @NonNull RecyclerView rvActualites, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarActualite) {
    this.rootView = rootView;
    this.appBarLayoutActualite = appBarLayoutActualite;
    this.refreshIv = refreshIv;
    this.rvActualites = rvActualites;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarActualite = toolbarActualite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentInformationsBinding} for the layout resource
   * <code>fragment_informations.xml</code>.
   */
  @NonNull
  public static FragmentInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent
    // false, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentInformationsBinding} for the layout resource
   * <code>fragment_informations.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static FragmentInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false here means the root is added only by the explicit addView below.
    final View root = inflater.inflate(R.layout.fragment_informations, parent, false);

    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link FragmentInformationsBinding}.
   */
  @NonNull
  public static FragmentInformationsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the first missing view in
    // search order.
    int id;
    missingId: {
      id = R.id.appBarLayoutActualite;
      // The found view is cast to the declared type, so an ID reused on a different view class
      // throws ClassCastException.
      AppBarLayout appBarLayoutActualite = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutActualite == null) {
        break missingId;
      }

      id = R.id.refreshIv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.rvActualites;
      RecyclerView rvActualites = ViewBindings.findChildViewById(rootView, id);
      if (rvActualites == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Found by ID like the other children, so it is a descendant of the root rather than the
      // root itself.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarActualite;
      Toolbar toolbarActualite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActualite == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so all five fields are non-null.
      return new FragmentInformationsBinding((LinearLayout) rootView, appBarLayoutActualite,
          refreshIv, rvActualites, swipeRefreshLayout, toolbarActualite);
    }
    // Converts the remembered numeric ID into its resource name, so the message points to the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
