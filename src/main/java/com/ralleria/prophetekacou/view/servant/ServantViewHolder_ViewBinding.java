/*
 * Fills six fields of a ServantViewHolder from source: a title LinearLayout, a preview ImageView,
 * title and description TextViews, a CardView and a videoLink TextView. Each comes from
 * findRequiredViewAsType, so construction fails with an exception if any ID is absent or holds
 * another type; unbind reverses all six assignments.
 */
package com.ralleria.prophetekacou.view.servant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class ServantViewHolder_ViewBinding implements Unbinder {
  private ServantViewHolder target;

  public ServantViewHolder_ViewBinding(ServantViewHolder target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentTitleLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTextView'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // CardView here is the androidx class, so the cardView ID must hold an androidx CardView or a
    // subclass.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mVideoLink = Utils.findRequiredViewAsType(source, R.id.videoLink, "field 'mVideoLink'", TextView.class);
  }

  @Override
  public void unbind() {
    ServantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here, before the fields, turns any second unbind into an exception.
    this.target = null;

    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTextView = null;
    target.mDescription = null;
    target.mCardView = null;
    target.mVideoLink = null;
  }
}
