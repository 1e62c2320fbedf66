package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource content_navigation.xml.
 */
public final class ContentNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNavigationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ContentNavigationBinding} for the layout resource
   * <code>content_navigation.xml</code>.
   */
  @NonNull
  public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ContentNavigationBinding} for the layout resource
   * <code>content_navigation.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout has no bound children, so bind only checks the root and casts it.
    final View root = inflater.inflate(R.layout.content_navigation, parent, false);

    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link ContentNavigationBinding}.
   */
  @NonNull
  public static ContentNavigationBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because, without child lookups, nothing else would touch
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ContentNavigationBinding((ConstraintLayout) rootView);
  }
}
