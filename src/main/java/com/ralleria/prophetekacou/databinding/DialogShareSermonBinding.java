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

/**
 * A view binding class for the layout resource dialog_share_sermon.xml.
 */
public final class DialogShareSermonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView epubImage;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView title;

  private DialogShareSermonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView epubImage, @NonNull ImageView pdfImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.epubImage = epubImage;
    this.pdfImage = pdfImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DialogShareSermonBinding} for the layout resource
   * <code>dialog_share_sermon.xml</code>.
   */
  @NonNull
  public static DialogShareSermonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogShareSermonBinding} for the layout resource
   * <code>dialog_share_sermon.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static DialogShareSermonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; attachment, if requested, is done
    // by addView.
    final View root = inflater.inflate(R.layout.dialog_share_sermon, parent, false);

    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link DialogShareSermonBinding}.
   */
  @NonNull
  public static DialogShareSermonBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the failure message names the missing view.
    int id;
    // Children are checked in order epubImage, pdfImage, title; the first absent one breaks out.
    missingId: {
      id = R.id.epubImage;
      ImageView epubImage = ViewBindings.findChildViewById(rootView, id);
      if (epubImage == null) {
        break missingId;
      }

      id = R.id.pdfImage;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children exist at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogShareSermonBinding((ConstraintLayout) rootView, epubImage, pdfImage, title);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
