/*
 * Wraps the root ConstraintLayout of the activity_connexion layout. No child views are bound, so
 * bind only checks for a null root and casts it.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralleria.prophetekacou.R;

public final class ActivityConnexionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConnexionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnexionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connexion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnexionBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this explicit check fails early with
    // the message rootView. A non-null root that is not a ConstraintLayout throws
    // ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityConnexionBinding((ConstraintLayout) rootView);
  }
}
