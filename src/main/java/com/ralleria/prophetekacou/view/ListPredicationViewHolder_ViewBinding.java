/*
 * Fills the six view fields of a ListPredicationViewHolder from a layout and releases them again.
 * The constructor needs a source view that holds every listed ID; unbind may run once, and it
 * drops the stored target and sets each of the six fields back to null.
 */
package com.ralleria.prophetekacou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class ListPredicationViewHolder_ViewBinding implements Unbinder {
  private ListPredicationViewHolder target;

  public ListPredicationViewHolder_ViewBinding(ListPredicationViewHolder target, View source) {
    this.target = target;

    // The quoted field name only shows up in the exception thrown when source lacks this ID or the
    // view found has another type.
    target.llTextContainer = Utils.findRequiredViewAsType(source, R.id.llTextContainer, "field 'llTextContainer'", LinearLayout.class);
    target.tvChapitre = Utils.findRequiredViewAsType(source, R.id.tvChapitre, "field 'tvChapitre'", TextView.class);
    target.tvDoublePoint = Utils.findRequiredViewAsType(source, R.id.tvDoublePoint, "field 'tvDoublePoint'", TextView.class);
    target.tvTitre = Utils.findRequiredViewAsType(source, R.id.tvTitre, "field 'tvTitre'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.ivShareSermon = Utils.findRequiredViewAsType(source, R.id.ivShareSermon, "field 'ivShareSermon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListPredicationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.llTextContainer = null;
    target.tvChapitre = null;
    target.tvDoublePoint = null;
    target.tvTitre = null;
    target.ivDownload = null;
    target.ivShareSermon = null;
  }
}
