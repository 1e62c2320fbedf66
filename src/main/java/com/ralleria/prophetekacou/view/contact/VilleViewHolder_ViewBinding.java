/*
 * Binds a VilleViewHolder's single content field to the TextView with ID contentView in source,
 * and unbind clears it.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class VilleViewHolder_ViewBinding implements Unbinder {
  private VilleViewHolder target;

  public VilleViewHolder_ViewBinding(VilleViewHolder target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    VilleViewHolder target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
