/*
 * Binds the name view and three number views of a MinistryViewHolder to TextViews found by ID in
 * source, and on unbind drops the target and sets all four fields to null.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class MinistryViewHolder_ViewBinding implements Unbinder {
  private MinistryViewHolder target;

  public MinistryViewHolder_ViewBinding(MinistryViewHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'mNameView'", TextView.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'mNumberView'", TextView.class);
    target.mNumberView2 = Utils.findRequiredViewAsType(source, R.id.numberView2, "field 'mNumberView2'", TextView.class);
    // mNumberViewSplit has its own ID, numberViewSplit, separate from numberView and numberView2;
    // each of the three is required.
    target.mNumberViewSplit = Utils.findRequiredViewAsType(source, R.id.numberViewSplit, "field 'mNumberViewSplit'", TextView.class);
  }

  @Override
  public void unbind() {
    MinistryViewHolder target = this.target;
    // Throws on a repeat call, since the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mNumberView = null;
    target.mNumberView2 = null;
    target.mNumberViewSplit = null;
  }
}
