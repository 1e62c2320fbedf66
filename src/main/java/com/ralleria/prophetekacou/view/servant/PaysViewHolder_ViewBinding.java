/*
 * Binds a PaysViewHolder's mTextView to the TextView with ID contentPays in source, and unbind
 * later nulls that field.
 */
package com.ralleria.prophetekacou.view.servant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class PaysViewHolder_ViewBinding implements Unbinder {
  private PaysViewHolder target;

  public PaysViewHolder_ViewBinding(PaysViewHolder target, View source) {
    this.target = target;

    // The field name and ID differ here; the quoted text names the field in any lookup error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.contentPays, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PaysViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
