/*
 * Binds the verse_item layout, giving callers typed, non-null access to its two text views and two
 * image views. inflate builds the view and passes its root to bind. bind resolves the four ids in
 * order and either returns the filled instance or throws a NullPointerException that names the
 * first id it could not find.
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

public final class VerseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentVerse;

  @NonNull
  public final ImageView imageAbove;

  @NonNull
  public final ImageView imageBelow;

  @NonNull
  public final TextView similarSermon;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private VerseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentVerse,
      @NonNull ImageView imageAbove, @NonNull ImageView imageBelow,
      @NonNull TextView similarSermon) {
    this.rootView = rootView;
    this.contentVerse = contentVerse;
    this.imageAbove = imageAbove;
    this.imageBelow = imageBelow;
    this.similarSermon = similarSermon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot in a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Adding to it happens afterwards
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.verse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only imageBelow is missing, contentVerse and imageAbove are found, id becomes
    // R.id.imageBelow and the break skips similarSermon's lookup.
    missingId: {
      id = R.id.contentVerse;
      TextView contentVerse = ViewBindings.findChildViewById(rootView, id);
      if (contentVerse == null) {
        break missingId;
      }

      id = R.id.imageAbove;
      ImageView imageAbove = ViewBindings.findChildViewById(rootView, id);
      if (imageAbove == null) {
        break missingId;
      }

      id = R.id.imageBelow;
      ImageView imageBelow = ViewBindings.findChildViewById(rootView, id);
      if (imageBelow == null) {
        break missingId;
      }

      id = R.id.similarSermon;
      TextView similarSermon = ViewBindings.findChildViewById(rootView, id);
      if (similarSermon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new VerseItemBinding((ConstraintLayout) rootView, contentVerse, imageAbove, imageBelow,
          similarSermon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
