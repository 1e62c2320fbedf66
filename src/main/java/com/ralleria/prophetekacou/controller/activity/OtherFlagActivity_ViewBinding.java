/*
 * Attaches an OtherFlagActivity to its layout. The constructor stores the download progress views,
 * the list with id rv_other_flag and the title in the activity's fields, and it routes clicks on
 * the back and home images to clickOnBackButton and clickOnHomeButton. unbind, allowed only once,
 * empties those fields and removes both listeners.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class OtherFlagActivity_ViewBinding implements Unbinder {
  private OtherFlagActivity target;

  private View view7f0a0060;

  private View view7f0a0117;

  /**
   * Searches the window's decor view, so the activity's content must be set before this runs.
   */
  public OtherFlagActivity_ViewBinding(OtherFlagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes its lookup throw, so the layout must contain all seven stored
   * views and both clickable images.
   */
  public OtherFlagActivity_ViewBinding(final OtherFlagActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mProgressBar'", ProgressBar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardViewDownloading, "field 'mCardView'", CardView.class);
    target.mDownloadingPercent = Utils.findRequiredViewAsType(source, R.id.downloadingPercent, "field 'mDownloadingPercent'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.currentWeight, "field 'mCurrentWeight'", TextView.class);
    target.mTotalWeight = Utils.findRequiredViewAsType(source, R.id.totalWeight, "field 'mTotalWeight'", TextView.class);
    // The list is looked up by rv_other_flag, not by a generic recyclerView id, so the layout must
    // use that exact id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_other_flag, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    view7f0a0060 = view;
    // The listener holds target until unbind clears it; clicks that repeat in quick succession are
    // dropped by the debouncing base class.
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
    OtherFlagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.mProgressBar = null;
    target.mCardView = null;
    target.mDownloadingPercent = null;
    target.mCurrentWeight = null;
    target.mTotalWeight = null;
    target.mRecyclerView = null;
    target.mTitleView = null;

    // Listeners are detached only after the activity fields are cleared.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
