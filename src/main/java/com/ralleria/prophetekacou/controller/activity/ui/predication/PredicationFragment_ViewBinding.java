/*
 * Attaches a PredicationFragment to its views. The constructor fills eight view fields from
 * source, including the app bar, tab layout, view pager and the PDF label and button. It gives the
 * button a debounced listener that calls onClickBtLivrePDF. unbind nulls every field and removes
 * that listener, and it can be called only once per binding.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralleria.prophetekacou.R;

public class PredicationFragment_ViewBinding implements Unbinder {
  private PredicationFragment target;

  private View view7f0a014b;

  public PredicationFragment_ViewBinding(final PredicationFragment target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_fragment_pred, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIndicMailPKP = Utils.findRequiredViewAsType(source, R.id.tv_indic_mail_pkp, "field 'mIndicMailPKP'", TextView.class);
    target.mIndicForDownload = Utils.findRequiredViewAsType(source, R.id.tv_indic_for_download, "field 'mIndicForDownload'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.livrePDFLabel = Utils.findRequiredViewAsType(source, R.id.livrePDFLabel, "field 'livrePDFLabel'", TextView.class);
    // This one lookup feeds two bindings: after a checked cast to Button it becomes the
    // livrePDFButton field, and it is also the click target.
    view = Utils.findRequiredView(source, R.id.livrePDFButton, "field 'livrePDFButton' and method 'onClickBtLivrePDF'");
    target.livrePDFButton = Utils.castView(view, R.id.livrePDFButton, "field 'livrePDFButton'", Button.class);
    view7f0a014b = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished dispatching, so a quick double tap calls onClickBtLivrePDF once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtLivrePDF();
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constrLytLivrePKP, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PredicationFragment target = this.target;
    // A null target marks a binding that is already released, so throwing here stops a double
    // unbind from touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mIndicMailPKP = null;
    target.mIndicForDownload = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.livrePDFLabel = null;
    target.livrePDFButton = null;
    target.mConstraintLayout = null;

    view7f0a014b.setOnClickListener(null);
    view7f0a014b = null;
  }
}
