/*
 * Binds a ResearchViewHolder's content field to the view with ID contentView and clears it on
 * unbind.
 */
package com.ralleria.prophetekacou.view.predication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.view.CustomTextView;

public class ResearchViewHolder_ViewBinding implements Unbinder {
  private ResearchViewHolder target;

  public ResearchViewHolder_ViewBinding(ResearchViewHolder target, View source) {
    this.target = target;

    // The requested type is the app's CustomTextView rather than a plain TextView, so the view
    // under contentView must be that class or a subclass.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ResearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
