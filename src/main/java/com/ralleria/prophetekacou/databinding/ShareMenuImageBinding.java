/*
 * Binds the share_menu_image layout, a LinearLayout root holding two ImageViews, so callers get
 * both images as typed fields. inflate builds the view tree and hands it to bind, which finds each
 * image by ID and throws if either is absent.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ShareMenuImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareImageEpub;

  @NonNull
  public final ImageView shareImagePdf;

  private ShareMenuImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareImageEpub,
      @NonNull ImageView shareImagePdf) {
    this.rootView = rootView;
    this.shareImageEpub = shareImageEpub;
    this.shareImagePdf = shareImagePdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.share_menu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMenuImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run epub first, then pdf, and id holds the one being tried, so the error message
    // names whichever was missing first; a root that is not a LinearLayout fails at the cast
    // below.
    missingId: {
      id = R.id.share_image_epub;
      ImageView shareImageEpub = ViewBindings.findChildViewById(rootView, id);
      if (shareImageEpub == null) {
        break missingId;
      }

      id = R.id.share_image_pdf;
      ImageView shareImagePdf = ViewBindings.findChildViewById(rootView, id);
      if (shareImagePdf == null) {
        break missingId;
      }

      return new ShareMenuImageBinding((LinearLayout) rootView, shareImageEpub, shareImagePdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
