/*
 * Fills the four view fields of an InterviewViewHolder (preview image, title, card and more-videos
 * button) from the item view by id and type, and nulls them on unbind. Each lookup fails if its id
 * is missing or has another type, and unbind works only once.
 */
package com.ralleria.prophetekacou.view.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class InterviewViewHolder_ViewBinding implements Unbinder {
  private InterviewViewHolder target;

  public InterviewViewHolder_ViewBinding(InterviewViewHolder target, View source) {
    this.target = target;

    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mPreviewImage'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTV'", TextView.class);
    // The card is requested as a CardView, so the layout view with id cardView must be of that
    // class or the constructor fails.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mOthersVideos = Utils.findRequiredViewAsType(source, R.id.othersVideosButton, "field 'mOthersVideos'", Button.class);
  }

  @Override
  public void unbind() {
    InterviewViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewImage = null;
    target.mTitleTV = null;
    target.mCardView = null;
    target.mOthersVideos = null;
  }
}
