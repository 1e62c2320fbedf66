/*
 * Connects a BiographyFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in the given root and stores it in the fragment's fields, and unbind later
 * clears all of them. The fragment's fields hold views only between these two calls, so fragment
 * code may read them only after the binding is built and before unbind runs. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a view of another type, fails at
 * construction instead of leaving a field null.
 */
package com.ralleria.prophetekacou.controller.activity.ui.biography;

import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class BiographyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which marks the binding as spent.
   */
  private BiographyFragment target;

  public BiographyFragment_ViewBinding(BiographyFragment target, View source) {
    this.target = target;

    // Each lookup searches the source tree by id and casts to the given class; the quoted text
    // names the field in the exception raised when the view is missing or of the wrong type.
    target.mSourceTitle = Utils.findRequiredViewAsType(source, R.id.sourceTitle, "field 'mSourceTitle'", TextView.class);
    target.mSourceLink = Utils.findRequiredViewAsType(source, R.id.sourceContent, "field 'mSourceLink'", TextView.class);
    target.mTitleMenu1 = Utils.findRequiredViewAsType(source, R.id.titleMenu1, "field 'mTitleMenu1'", TextView.class);
    target.mTitleSubMenu1 = Utils.findRequiredViewAsType(source, R.id.titleSubMenu1, "field 'mTitleSubMenu1'", TextView.class);
    target.mContentSubMenu1 = Utils.findRequiredViewAsType(source, R.id.contentSubMenu1, "field 'mContentSubMenu1'", TextView.class);
    target.mTitleSubMenu2 = Utils.findRequiredViewAsType(source, R.id.titleSubMenu2, "field 'mTitleSubMenu2'", TextView.class);
    target.mContentSubMenu2 = Utils.findRequiredViewAsType(source, R.id.contentSubMenu2, "field 'mContentSubMenu2'", TextView.class);
    target.mTitleSubMenu3 = Utils.findRequiredViewAsType(source, R.id.titleSubMenu3, "field 'mTitleSubMenu3'", TextView.class);
    target.mContentSubMenu3 = Utils.findRequiredViewAsType(source, R.id.contentSubMenu3, "field 'mContentSubMenu3'", TextView.class);
    target.mTitleMenu2 = Utils.findRequiredViewAsType(source, R.id.titleMenu2, "field 'mTitleMenu2'", TextView.class);
    target.mTitle2SubMenu1 = Utils.findRequiredViewAsType(source, R.id.title2SubMenu1, "field 'mTitle2SubMenu1'", TextView.class);
    target.mContent2SubMenu1 = Utils.findRequiredViewAsType(source, R.id.content2SubMenu1, "field 'mContent2SubMenu1'", TextView.class);
    target.mTitle2SubMenu2 = Utils.findRequiredViewAsType(source, R.id.title2SubMenu2, "field 'mTitle2SubMenu2'", TextView.class);
    target.mContent2SubMenu2 = Utils.findRequiredViewAsType(source, R.id.content2SubMenu2, "field 'mContent2SubMenu2'", TextView.class);
    target.mWebSiteLink = Utils.findRequiredViewAsType(source, R.id.websiteLink, "field 'mWebSiteLink'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BiographyFragment target = this.target;
    // A second unbind finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the old view tree once its views are
    // gone.
    target.mSourceTitle = null;
    target.mSourceLink = null;
    target.mTitleMenu1 = null;
    target.mTitleSubMenu1 = null;
    target.mContentSubMenu1 = null;
    target.mTitleSubMenu2 = null;
    target.mContentSubMenu2 = null;
    target.mTitleSubMenu3 = null;
    target.mContentSubMenu3 = null;
    target.mTitleMenu2 = null;
    target.mTitle2SubMenu1 = null;
    target.mContent2SubMenu1 = null;
    target.mTitle2SubMenu2 = null;
    target.mContent2SubMenu2 = null;
    target.mWebSiteLink = null;
    target.mSeekBar = null;
    target.mScrollView = null;
  }
}
