package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource fragment_apotre.xml.
 */
public final class FragmentApotreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApo;

  private FragmentApotreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewApo) {
    this.rootView = rootView;
    this.recyclerViewApo = recyclerViewApo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentApotreBinding} for the layout resource <code>fragment_apotre.xml</code>.
   */
  @NonNull
  public static FragmentApotreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentApotreBinding} for the layout resource <code>fragment_apotre.xml</code>.
   * Set {@code attachToParent} to {@code false} to not immediately add it as a child of your own
   * {@link ViewGroup}.
   */
  @NonNull
  public static FragmentApotreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached so the returned root is what bind checks; attaching
    // happens below.
    final View root = inflater.inflate(R.layout.fragment_apotre, parent, false);

    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance of {@link FragmentApotreBinding}.
   */
  @NonNull
  public static FragmentApotreBinding bind(@NonNull View rootView) {
    // id holds the id looked up so the failure message can name it.
    int id;
    missingId: {
      // recyclerViewApo is the only required child; without it bind throws rather than returning a
      // binding.
      id = R.id.recyclerViewApo;
      RecyclerView recyclerViewApo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentApotreBinding((ConstraintLayout) rootView, recyclerViewApo);
    }
    // Reached only when recyclerViewApo was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
