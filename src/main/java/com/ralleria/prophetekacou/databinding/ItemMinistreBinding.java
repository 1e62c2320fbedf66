/*
 * Holds the five views of the item_ministre layout, two buttons and three text views, under a
 * ConstraintLayout root. inflate builds the tree, passing the parent only for layout parameters,
 * and attaches it by hand when asked before handing it to bind. bind finds each view by id below
 * the root in declaration order and throws a NullPointerException naming the first id it misses,
 * so a returned binding has every field set.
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

public final class ItemMinistreBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a different root type throws a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so only bind can create an instance, and only after all five lookups succeed.
   */
  private ItemMinistreBinding(@NonNull ConstraintLayout rootView, @NonNull Button facebookButton,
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
  public static ItemMinistreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinistreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ministre, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinistreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing;
    // later views are not checked.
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

      return new ItemMinistreBinding((ConstraintLayout) rootView, facebookButton, nameView,
          numberView, numberView2, youtubeButton);
    }
    // getResourceName converts that id into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
