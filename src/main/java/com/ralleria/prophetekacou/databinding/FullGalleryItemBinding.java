/*
 * Binds the full_gallery_item layout: inflate builds the tree, and bind finds a description
 * TextView and a preview ImageView under its ConstraintLayout root. Both views are stored in final
 * fields by the private constructor. A missing view causes a NullPointerException naming its id.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class FullGalleryItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It must be a ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView previewImage;

  private FullGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent is used only for layout params. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.full_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the right view. If descriptionView is
    // missing, previewImage is never searched and the message names descriptionView.
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new FullGalleryItemBinding((ConstraintLayout) rootView, descriptionView, previewImage);
    }
    // Only reached via a break. The resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
