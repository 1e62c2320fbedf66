/*
 * Holds direct references to the eight named child views of the servant_item layout so callers
 * reach them without repeated lookups. The two inflate overloads build the layout and hand its
 * root to bind. bind looks up each child by id, stops at the first one that is missing and throws.
 * Otherwise it wraps them all in one instance whose fields are final and whose root must be a
 * ConstraintLayout.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ServantItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentTitleLinearLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView videoLink;

  @NonNull
  public final Button youtubeButton;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ServantItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contentTitleLinearLayout, @NonNull TextView description,
      @NonNull Button facebookButton, @NonNull ImageView previewImage,
      @NonNull TextView titleTextView, @NonNull TextView videoLink, @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTitleLinearLayout = contentTitleLinearLayout;
    this.description = description;
    this.facebookButton = facebookButton;
    this.previewImage = previewImage;
    this.titleTextView = titleTextView;
    this.videoLink = videoLink;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left to the next lines, and when attachToParent is true addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.servant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServantItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if description is absent, cardView and contentTitleLinearLayout are found, id
    // becomes R.id.description and the break skips the return. The message then names the
    // description resource, and the later views are never looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTitleLinearLayout;
      LinearLayout contentTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoLink;
      TextView videoLink = ViewBindings.findChildViewById(rootView, id);
      if (videoLink == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ServantItemBinding((ConstraintLayout) rootView, cardView, contentTitleLinearLayout,
          description, facebookButton, previewImage, titleTextView, videoLink, youtubeButton);
    }
    // Reached only through a break, so id holds the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
