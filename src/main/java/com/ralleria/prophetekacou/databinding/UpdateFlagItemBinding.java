/*
 * Binds the update_flag_item layout: its three image buttons, flag image, two text views and
 * relative layout become final fields of one object rooted at a ConstraintLayout. Callers either
 * inflate the layout through an inflate overload or pass an existing view to bind. Both routes end
 * in bind, which checks the seven ids in a fixed order and throws on the first one it cannot find.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class UpdateFlagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteIB;

  @NonNull
  public final ImageButton downloadIB;

  @NonNull
  public final TextView flagContentDesc;

  @NonNull
  public final ImageView flagIV;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageButton updateIB;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private UpdateFlagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton deleteIB,
      @NonNull ImageButton downloadIB, @NonNull TextView flagContentDesc, @NonNull ImageView flagIV,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleTV,
      @NonNull ImageButton updateIB) {
    this.rootView = rootView;
    this.deleteIB = deleteIB;
    this.downloadIB = downloadIB;
    this.flagContentDesc = flagContentDesc;
    this.flagIV = flagIV;
    this.relativeLayout = relativeLayout;
    this.titleTV = titleTV;
    this.updateIB = updateIB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root belongs to no view tree until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. When attachToParent is true the view is added by
    // hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.update_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFlagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first gap ends the block. For example, a layout that lacks both flagIV and updateIB
    // reports only flagIV, because flagIV is checked first.
    missingId: {
      id = R.id.deleteIB;
      ImageButton deleteIB = ViewBindings.findChildViewById(rootView, id);
      if (deleteIB == null) {
        break missingId;
      }

      id = R.id.downloadIB;
      ImageButton downloadIB = ViewBindings.findChildViewById(rootView, id);
      if (downloadIB == null) {
        break missingId;
      }

      id = R.id.flagContentDesc;
      TextView flagContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (flagContentDesc == null) {
        break missingId;
      }

      id = R.id.flagIV;
      ImageView flagIV = ViewBindings.findChildViewById(rootView, id);
      if (flagIV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.updateIB;
      ImageButton updateIB = ViewBindings.findChildViewById(rootView, id);
      if (updateIB == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new UpdateFlagItemBinding((ConstraintLayout) rootView, deleteIB, downloadIB,
          flagContentDesc, flagIV, relativeLayout, titleTV, updateIB);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
