/*
 * Looks up the title and content text views of a TestimonyViewHolder in its item view and later
 * clears them. The constructor fails on a missing or mistyped view. unbind works once and throws
 * on any later call.
 */
package com.ralleria.prophetekacou.view.testimony;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TestimonyViewHolder_ViewBinding implements Unbinder {
  private TestimonyViewHolder target;

  public TestimonyViewHolder_ViewBinding(TestimonyViewHolder target, View source) {
    this.target = target;

    // Both lookups run against the same source view, so the layout must contain titleView and
    // contentView as TextViews.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    TestimonyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, getTitleView and getContentView return null.
    target.mTitleView = null;
    target.mContentView = null;
  }
}
