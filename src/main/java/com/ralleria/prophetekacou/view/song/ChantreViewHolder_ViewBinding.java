/*
 * Binds the single text field of a ChantreViewHolder to the view with id content, checking that it
 * is a TextView, and nulls the field on unbind.
 */
package com.ralleria.prophetekacou.view.song;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class ChantreViewHolder_ViewBinding implements Unbinder {
  private ChantreViewHolder target;

  public ChantreViewHolder_ViewBinding(ChantreViewHolder target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChantreViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
