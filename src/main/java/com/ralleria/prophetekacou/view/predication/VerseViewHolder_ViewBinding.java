/*
 * Wires a VerseViewHolder to four views: a content TextView, an ImageView above and one below, and
 * a similarSermon TextView. The constructor needs all four IDs present in source; unbind, allowed
 * once, sets the target reference and each field to null.
 */
package com.ralleria.prophetekacou.view.predication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class VerseViewHolder_ViewBinding implements Unbinder {
  private VerseViewHolder target;

  public VerseViewHolder_ViewBinding(VerseViewHolder target, View source) {
    this.target = target;

    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.contentVerse, "field 'mContentTextView'", TextView.class);
    // The above and below images come from distinct IDs, imageAbove and imageBelow, so both must
    // exist in the layout.
    target.mImageViewAbove = Utils.findRequiredViewAsType(source, R.id.imageAbove, "field 'mImageViewAbove'", ImageView.class);
    target.mImageViewBelow = Utils.findRequiredViewAsType(source, R.id.imageBelow, "field 'mImageViewBelow'", ImageView.class);
    target.mSimilarSermon = Utils.findRequiredViewAsType(source, R.id.similarSermon, "field 'mSimilarSermon'", TextView.class);
  }

  @Override
  public void unbind() {
    VerseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;
    target.mImageViewAbove = null;
    target.mImageViewBelow = null;
    target.mSimilarSermon = null;
  }
}
