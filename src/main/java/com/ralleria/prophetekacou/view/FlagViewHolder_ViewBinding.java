/*
 * Binds a FlagViewHolder to its layout: the constructor fills the holder's image and title fields
 * from views found in source by resource ID, and unbind later empties them.
 */
package com.ralleria.prophetekacou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class FlagViewHolder_ViewBinding implements Unbinder {
  private FlagViewHolder target;

  public FlagViewHolder_ViewBinding(FlagViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_flag_image, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_flag, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FlagViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
  }
}
