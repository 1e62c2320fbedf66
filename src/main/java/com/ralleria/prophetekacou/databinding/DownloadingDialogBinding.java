/*
 * Maps the downloading_dialog layout, rooted in a CardView, to typed fields: a Button, three
 * TextViews and two ProgressBars. The inflate overloads create that tree and forward it to bind.
 * bind resolves the six children by ID one after another. Any missing child stops the search and
 * produces a NullPointerException naming that ID; otherwise the immutable binding is returned.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

/**
 * A view binding class for the layout resource downloading_dialog.xml.
 */
public final class DownloadingDialogBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to CardView; a different root class throws
   * ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView downloadProgressView;

  @NonNull
  public final TextView downloadingPercent;

  @NonNull
  public final TextView labelDownloading;

  @NonNull
  public final ProgressBar pbCommonView;

  @NonNull
  public final ProgressBar progressView;

  private DownloadingDialogBinding(@NonNull CardView rootView, @NonNull Button cancelButton,
      @NonNull TextView downloadProgressView, @NonNull TextView downloadingPercent,
      @NonNull TextView labelDownloading, @NonNull ProgressBar pbCommonView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadProgressView = downloadProgressView;
    this.downloadingPercent = downloadingPercent;
    this.labelDownloading = labelDownloading;
    this.pbCommonView = pbCommonView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DownloadingDialogBinding} for the layout resource
   * <code>downloading_dialog.xml</code>.
   */
  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DownloadingDialogBinding} for the layout resource
   * <code>downloading_dialog.xml</code>. Set {@code attachToParent} to {@code false} to not
   * immediately add it as a child of your own {@link ViewGroup}.
   */
  @NonNull
  public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-parameter creation; the inflater is always told not to attach.
    final View root = inflater.inflate(R.layout.downloading_dialog, parent, false);

    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Binds the given <code>View</code> to create an instance
   * of {@link DownloadingDialogBinding}.
   */
  @NonNull
  public static DownloadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after an early break this names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // The result is cast to Button; a view with this ID of another class throws
      // ClassCastException.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      TextView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.downloadingPercent;
      TextView downloadingPercent = ViewBindings.findChildViewById(rootView, id);
      if (downloadingPercent == null) {
        break missingId;
      }

      id = R.id.labelDownloading;
      TextView labelDownloading = ViewBindings.findChildViewById(rootView, id);
      if (labelDownloading == null) {
        break missingId;
      }

      id = R.id.pbCommonView;
      // The two ProgressBars are told apart only by their IDs, so swapping these IDs would swap
      // the fields without any error.
      ProgressBar pbCommonView = ViewBindings.findChildViewById(rootView, id);
      if (pbCommonView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so none of the public fields can be null.
      return new DownloadingDialogBinding((CardView) rootView, cancelButton, downloadProgressView,
          downloadingPercent, labelDownloading, pbCommonView, progressView);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
