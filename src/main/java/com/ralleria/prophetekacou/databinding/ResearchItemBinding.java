/*
 * Binds the research_item layout: its LinearLayout root holds one required CustomTextView, the
 * app's own view class. inflate builds the tree and bind looks up that view. bind returns the
 * binding, or throws NullPointerException naming the id when the view is missing.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.view.CustomTextView;

public final class ResearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView contentView;

  /**
   * Only bind creates instances, and it does so after checking that contentView exists.
   */
  private ResearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only gives layout params. addView needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.research_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResearchItemBinding bind(@NonNull View rootView) {
    // With a single view to find, the missing-view error is thrown directly.
    int id = R.id.contentView;
    CustomTextView contentView = ViewBindings.findChildViewById(rootView, id);
    if (contentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
    return new ResearchItemBinding((LinearLayout) rootView, contentView);
  }
}
