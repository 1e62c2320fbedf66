/*
 * Binds LanguageListSplitActivity to its layout. The constructor finds seven views by id and
 * stores them in the activity's fields, then attaches debounced click listeners to the back arrow
 * and the home image that call the activity's handlers. It keeps the target and both clickable
 * views so that unbind can null the fields and detach the listeners, and unbind can run only once.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication.tabpred;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class LanguageListSplitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats null as the sign that the bindings are
   * already cleared.
   */
  private LanguageListSplitActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity gets no field for this view.
   */
  private View viewBackArrowImage;

  private View viewHomeImage;

  public LanguageListSplitActivity_ViewBinding(LanguageListSplitActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity,
    // otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageListSplitActivity_ViewBinding(final LanguageListSplitActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mProgressBar'", ProgressBar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardViewDownloading, "field 'mCardView'", CardView.class);
    target.mDownloadingPercent = Utils.findRequiredViewAsType(source, R.id.downloadingPercent, "field 'mDownloadingPercent'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.currentWeight, "field 'mCurrentWeight'", TextView.class);
    target.mTotalWeight = Utils.findRequiredViewAsType(source, R.id.totalWeight, "field 'mTotalWeight'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    viewBackArrowImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "method 'clickOnHomeButton'");
    viewHomeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnHomeButton();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageListSplitActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mCardView = null;
    target.mDownloadingPercent = null;
    target.mCurrentWeight = null;
    target.mTotalWeight = null;
    target.mListView = null;
    target.mTitleView = null;

    // The listeners capture target, so detaching them stops the views from holding the activity
    // after unbind.
    viewBackArrowImage.setOnClickListener(null);
    viewBackArrowImage = null;
    viewHomeImage.setOnClickListener(null);
    viewHomeImage = null;
  }
}
