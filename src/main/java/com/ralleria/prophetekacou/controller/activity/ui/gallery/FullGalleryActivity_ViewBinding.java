/*
 * Wires a FullGalleryActivity to its layout. The constructors copy the recycler view and title
 * view into the activity's fields. They also attach debounced click listeners to the back and home
 * images, which forward to clickOnBackButton and clickOnHomeButton. unbind undoes all of this by
 * clearing those fields and listeners, so it can run only once per binding; a second call throws.
 */
package com.ralleria.prophetekacou.controller.activity.ui.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class FullGalleryActivity_ViewBinding implements Unbinder {
  private FullGalleryActivity target;

  private View view7f0a0060;

  private View view7f0a0117;

  /**
   * The one-argument form searches the activity's whole window decor view, so the content view
   * must already be set or the required lookups fail.
   */
  public FullGalleryActivity_ViewBinding(FullGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullGalleryActivity_ViewBinding(final FullGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    // The view is kept only so unbind can detach its listener later.
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "method 'clickOnHomeButton'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHomeButton();
      }
    });
  }

  @Override
  public void unbind() {
    FullGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
