package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource app_bar_nav_default.xml.
 */
public final class AppBarNavDefaultBinding implements ViewBinding {
  /**
   * The root and appBarLayout fields hold the same view, because the layout's root element is
   * itself the AppBarLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  private AppBarNavDefaultBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link AppBarNavDefaultBinding} for the layout resource
   * <code>app_bar_nav_default.xml</code>.
   */
  @NonNull
  public static AppBarNavDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link AppBarNavDefaultBinding} for the layout resource
   * <code>app_bar_nav_default.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static AppBarNavDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that attachment happens only through the explicit addView
    // below; parent is still passed so its layout params apply.
    final View root = inflater.inflate(R.layout.app_bar_nav_default, parent, false);

    if (attachToParent) {
      // When attachToParent is true a null parent fails here with a NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link AppBarNavDefaultBinding}.
   */
  @NonNull
  public static AppBarNavDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so bind throws ClassCastException if handed any view that is not
    // an AppBarLayout.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    return new AppBarNavDefaultBinding((AppBarLayout) rootView, appBarLayout);
  }
}
