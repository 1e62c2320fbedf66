/*
 * Connects a ResearchActivity to its search screen. The back and home images become both fields
 * and debounced click targets, forwarding to clickOnBackImage and clickOnHomeImage. The title,
 * progress bar, search view, switch, result-count view and recycler view are copied into fields.
 * unbind reverses all of it once and throws if called again.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.view.CustomTextView;

public class ResearchActivity_ViewBinding implements Unbinder {
  private ResearchActivity target;

  private View view7f0a0060;

  private View view7f0a0117;

  /**
   * Uses the window's decor view as the search root, so call it only after the activity's content
   * view is in place.
   */
  public ResearchActivity_ViewBinding(ResearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResearchActivity_ViewBinding(final ResearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from the
    // layout. A layout change that drops one of these views therefore fails at bind time, not
    // later through a null field.
    view = Utils.findRequiredView(source, R.id.backArrowImage, "field 'mBackImage' and method 'clickOnBackImage'");
    target.mBackImage = Utils.castView(view, R.id.backArrowImage, "field 'mBackImage'", ImageView.class);
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBackImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "field 'mHomeImage' and method 'clickOnHomeImage'");
    target.mHomeImage = Utils.castView(view, R.id.homeImage, "field 'mHomeImage'", ImageView.class);
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHomeImage();
      }
    });
    target.mTitleNav = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleNav'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'mSwitch'", Switch.class);
    // mNbResults is typed as the app's CustomTextView, so the layout's resultSizeView must be that
    // class or the checked cast throws.
    target.mNbResults = Utils.findRequiredViewAsType(source, R.id.resultSizeView, "field 'mNbResults'", CustomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImage = null;
    target.mHomeImage = null;
    target.mTitleNav = null;
    target.mProgressBar = null;
    target.mSearchView = null;
    target.mSwitch = null;
    target.mNbResults = null;
    target.mRecyclerView = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
