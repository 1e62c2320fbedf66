/*
 * Wires a HomeActivity to its views. The constructor looks up each required view by id in the
 * given root and stores it in the matching activity field. For the clickable views it also
 * installs a debouncing listener that calls the activity's handler. Eight flag image buttons, an
 * extra image that only calls onClickArabeFlag, two text links and one button receive listeners.
 * The progress, card, weight, title and share-label views are only stored. Each clicked view is
 * also kept in a private field so that unbind can detach its listener.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.view.CustomTextView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeActivity target;

  /**
   * Views that received a click listener, kept only so that unbind can remove each one; all are
   * assigned in the constructor and nulled in unbind.
   */
  private View view7f0a011f;

  private View view7f0a011b;

  private View view7f0a011e;

  private View view7f0a0120;

  private View view7f0a0123;

  private View view7f0a0122;

  private View view7f0a0121;

  private View view7f0a0119;

  private View view7f0a00a6;

  private View view7f0a00a8;

  private View view7f0a0070;

  private View view7f0a011a;

  /**
   * Uses the window's decor view as root, so setContentView must already have run or the required
   * lookups throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every find call throws when its id is absent from source, so a layout missing any of these
   * views fails here rather than later with a null field. The quoted text names the field or
   * method and is used in that error message.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // These download display views are only stored in fields; no listener is set on them here.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mProgressBar'", ProgressBar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardViewDownloading, "field 'mCardView'", CardView.class);
    target.mDownloadingPercent = Utils.findRequiredViewAsType(source, R.id.downloadingPercent, "field 'mDownloadingPercent'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.currentWeight, "field 'mCurrentWeight'", TextView.class);
    target.mTotalWeight = Utils.findRequiredViewAsType(source, R.id.totalWeight, "field 'mTotalWeight'", TextView.class);
    target.mIndicFlagChoice = Utils.findRequiredViewAsType(source, R.id.tv_indic_flag_choice, "field 'mIndicFlagChoice'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, castView checks
    // it against the field's type, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_french_flag, "field 'mFrenchFlag' and method 'onClickFrenchFlag'");
    target.mFrenchFlag = Utils.castView(view, R.id.ib_french_flag, "field 'mFrenchFlag'", ImageButton.class);
    view7f0a011f = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFrenchFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_china_flag, "field 'mChinaFlag' and method 'onClickChinaFlag'");
    target.mChinaFlag = Utils.castView(view, R.id.ib_china_flag, "field 'mChinaFlag'", ImageButton.class);
    view7f0a011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChinaFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_english_flag, "field 'mEnglishFlag' and method 'onClickEnglishFlag'");
    target.mEnglishFlag = Utils.castView(view, R.id.ib_english_flag, "field 'mEnglishFlag'", ImageButton.class);
    view7f0a011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnglishFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_hindi_flag, "field 'mIndiaFlag' and method 'onClickIndiaFlag'");
    target.mIndiaFlag = Utils.castView(view, R.id.ib_hindi_flag, "field 'mIndiaFlag'", ImageButton.class);
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndiaFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_spanish_flag, "field 'mSpanishFlag' and method 'onClickSpanishFlag'");
    target.mSpanishFlag = Utils.castView(view, R.id.ib_spanish_flag, "field 'mSpanishFlag'", ImageButton.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpanishFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_port_flag, "field 'mPortFlag' and method 'onClickPortFlag'");
    target.mPortFlag = Utils.castView(view, R.id.ib_port_flag, "field 'mPortFlag'", ImageButton.class);
    view7f0a0122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPortFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_other_flag, "field 'mOtherFlag' and method 'onClickOtherLangFlag'");
    target.mOtherFlag = Utils.castView(view, R.id.ib_other_flag, "field 'mOtherFlag'", ImageButton.class);
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherLangFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_annex_flag, "field 'mAnnexFlag' and method 'onClickAnnexFlag'");
    target.mAnnexFlag = Utils.castView(view, R.id.ib_annex_flag, "field 'mAnnexFlag'", ImageButton.class);
    view7f0a0119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnnexFlag();
      }
    });
    // Like the ctv_share_other_link_app view at 314, these labels are only stored; clicks on them
    // are not bound here.
    target.mIndicToShareApp = Utils.findRequiredViewAsType(source, R.id.labelShareApp, "field 'mIndicToShareApp'", CustomTextView.class);
    target.mPlaystoreLink = Utils.findRequiredViewAsType(source, R.id.ctv_playstore_link, "field 'mPlaystoreLink'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_external_link, "field 'mExternalLink' and method 'onClickExternalLink'");
    target.mExternalLink = Utils.castView(view, R.id.ctv_external_link, "field 'mExternalLink'", CustomTextView.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExternalLink();
      }
    });
    // The id ctv_share_android fills mIndicPlaystoreLink and triggers onClickStoreLink; the id,
    // field and method names differ, so follow this mapping when editing the layout or the
    // activity.
    view = Utils.findRequiredView(source, R.id.ctv_share_android, "field 'mIndicPlaystoreLink' and method 'onClickStoreLink'");
    target.mIndicPlaystoreLink = Utils.castView(view, R.id.ctv_share_android, "field 'mIndicPlaystoreLink'", CustomTextView.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreLink();
      }
    });
    target.mIndicExternalLink = Utils.findRequiredViewAsType(source, R.id.ctv_share_other_link_app, "field 'mIndicExternalLink'", CustomTextView.class);
    // The id bt_pkp_store maps to the field mUpdateApp and the handler onClickBtPkpStore.
    view = Utils.findRequiredView(source, R.id.bt_pkp_store, "field 'mUpdateApp' and method 'onClickBtPkpStore'");
    target.mUpdateApp = Utils.castView(view, R.id.bt_pkp_store, "field 'mUpdateApp'", Button.class);
    view7f0a0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtPkpStore();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    // Only the handler is bound for this id; no activity field is assigned, so view7f0a011a is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.ib_arabe_flag, "method 'onClickArabeFlag'");
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArabeFlag();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mCardView = null;
    target.mDownloadingPercent = null;
    target.mCurrentWeight = null;
    target.mTotalWeight = null;
    target.mIndicFlagChoice = null;
    target.mFrenchFlag = null;
    target.mChinaFlag = null;
    target.mEnglishFlag = null;
    target.mIndiaFlag = null;
    target.mSpanishFlag = null;
    target.mPortFlag = null;
    target.mOtherFlag = null;
    target.mAnnexFlag = null;
    target.mIndicToShareApp = null;
    target.mPlaystoreLink = null;
    target.mExternalLink = null;
    target.mIndicPlaystoreLink = null;
    target.mIndicExternalLink = null;
    target.mUpdateApp = null;
    target.mTitleView = null;

    // Removing a listener breaks the link from the view back to the captured activity; nulling the
    // field then drops this object's own reference to the view.
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
    view7f0a011b.setOnClickListener(null);
    view7f0a011b = null;
    view7f0a011e.setOnClickListener(null);
    view7f0a011e = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a0122.setOnClickListener(null);
    view7f0a0122 = null;
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
  }
}
