/*
 * Binds the pays_item layout, whose single required child is the contentPays TextView under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind either returns
 * the binding or throws NullPointerException when contentPays is absent.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class PaysItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentPays;

  /**
   * Private constructor, used only by bind after the lookup succeeds.
   */
  private PaysItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentPays) {
    this.rootView = rootView;
    this.contentPays = contentPays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pays_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaysItemBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block, so the error is thrown in place.
    int id = R.id.contentPays;
    TextView contentPays = ViewBindings.findChildViewById(rootView, id);
    if (contentPays == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new PaysItemBinding((ConstraintLayout) rootView, contentPays);
  }
}
