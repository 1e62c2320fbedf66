/*
 * Shows either a video card with a thumbnail and title, or a button leading to more videos in its
 * place. populateItem uses Picasso to load a thumbnail built from the video link, shows a
 * placeholder while loading or when there is no link, and sets the title.
 * showOthersVideoAndPhotosButton toggles the button and the card against each other, while
 * setVisibilityOfCardView sets the card alone. The getters expose the button, image and title
 * views to callers.
 */
package com.ralleria.prophetekacou.view.video;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Video;
import com.squareup.picasso.Picasso;

public class InterviewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.previewImage)
    ImageView mPreviewImage;
    @BindView(R.id.title)
    TextView mTitleTV;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.othersVideosButton)
    Button mOthersVideos;
    public InterviewViewHolder(View itemView) {
        super (itemView);
        ButterKnife.bind(this, itemView);
    }

    public Button getOthersVideos() {
        return mOthersVideos;
    }

    public ImageView getPreviewImage() {
        return mPreviewImage;
    }

    public TextView getTitleTV() {
        return mTitleTV;
    }

    /**
     * The card shows exactly when the button does not: VISIBLE hides the card with GONE, while
     * INVISIBLE or GONE makes the card visible.
     */
    public void showOthersVideoAndPhotosButton(int othersVideoButtonVisibility){
        mOthersVideos.setVisibility(othersVideoButtonVisibility);
        if(othersVideoButtonVisibility==View.VISIBLE)
            mCardView.setVisibility(View.GONE);
        else
            mCardView.setVisibility(View.VISIBLE);
    }

    public void populateItem(Video video) {

        // Trigger the download of the URL asynchronously into the ImageView
        if(video.getLink()!=null && !video.getLink().equalsIgnoreCase("")) {
            Uri path = Uri.parse("http://img.youtube.com/vi/" + video.getLink() + "/0.jpg");

            Picasso.get().load(path)
                    .placeholder(R.mipmap.logo_pkp).into(mPreviewImage);
        } else {
            // No link: the earlier load of a recycled holder is canceled and the placeholder
            // shown, so the previous video's thumbnail does not stay.
            Picasso.get().cancelRequest(mPreviewImage);
            mPreviewImage.setImageResource(R.mipmap.logo_pkp);
        }

        mTitleTV.setText(video.getTitle());
    }

    /**
     * Unlike showOthersVideoAndPhotosButton, this changes only the card and leaves the button's
     * visibility as it was.
     */
    public void setVisibilityOfCardView(int visibility) {
        mCardView.setVisibility(visibility);
    }
}
