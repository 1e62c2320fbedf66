/*
 * Wraps activity_update_flag, whose only bound child is the included toolbar under navigationTB.
 * inflate builds the tree and calls bind, which throws NullPointerException naming navigationTB if
 * the child is absent.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource activity_update_flag.xml.
 */
public final class ActivityUpdateFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar layout, not the raw view.
   */
  @NonNull
  public final CustomNavigationBinding navigationTB;

  private ActivityUpdateFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding navigationTB) {
    this.rootView = rootView;
    this.navigationTB = navigationTB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFlagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the error path below can name it.
    missingId: {
      id = R.id.navigationTB;
      View navigationTB = ViewBindings.findChildViewById(rootView, id);
      if (navigationTB == null) {
        break missingId;
      }
      // The found view is passed to CustomNavigationBinding.bind and only its result is kept.
      CustomNavigationBinding binding_navigationTB = CustomNavigationBinding.bind(navigationTB);

      // Casting throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityUpdateFlagBinding((ConstraintLayout) rootView, binding_navigationTB);
    }
    // Reached only when navigationTB was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
