/*
 * Binds the ministre_item layout: inflate builds the tree, and bind locates five required views
 * under its ConstraintLayout root. These are two buttons and three TextViews, and all go to the
 * private constructor at once. If any lookup returns null, bind throws NullPointerException naming
 * that id, so no partly bound instance is returned.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class MinistreItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. It must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are assigned once, from lookups that bind has already checked for null.
   */
  @NonNull
  public final Button facebookButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView numberView2;

  @NonNull
  public final Button youtubeButton;

  private MinistreItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button facebookButton,
      @NonNull TextView nameView, @NonNull TextView numberView, @NonNull TextView numberView2,
      @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.nameView = nameView;
    this.numberView = numberView;
    this.numberView2 = numberView2;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinistreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinistreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so attachment happens only through the explicit addView. That call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ministre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinistreItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves the missing view's id behind. Example:
    // if numberView2 is absent, facebookButton, nameView and numberView pass, id becomes
    // R.id.numberView2, and youtubeButton is never searched.
    missingId: {
      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.numberView2;
      TextView numberView2 = ViewBindings.findChildViewById(rootView, id);
      if (numberView2 == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MinistreItemBinding((ConstraintLayout) rootView, facebookButton, nameView,
          numberView, numberView2, youtubeButton);
    }
    // Runs only after a break, and turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
