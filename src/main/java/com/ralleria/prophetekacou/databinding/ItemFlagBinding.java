/*
 * Wraps the item_flag layout, a RelativeLayout root holding an ImageView and a TextView; bind
 * finds both by id and throws a NullPointerException naming the first one that is missing.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ItemFlagBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to RelativeLayout, so another root type
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlagImage;

  @NonNull
  public final TextView tvTitleFlag;

  private ItemFlagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlagImage,
      @NonNull TextView tvTitleFlag) {
    this.rootView = rootView;
    this.ivFlagImage = ivFlagImage;
    this.tvTitleFlag = tvTitleFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent, if given, only sets the root's layout parameters here; attaching happens below and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout must keep these underscore ids, because the lookup uses them and not the
      // camel-case field names.
      id = R.id.iv_flag_image;
      ImageView ivFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagImage == null) {
        break missingId;
      }

      id = R.id.tv_title_flag;
      TextView tvTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFlag == null) {
        break missingId;
      }

      return new ItemFlagBinding((RelativeLayout) rootView, ivFlagImage, tvTitleFlag);
    }
    // Reached after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
