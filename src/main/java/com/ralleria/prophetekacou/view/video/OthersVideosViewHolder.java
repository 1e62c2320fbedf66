/*
 * Shows one row of further videos: a thumbnail loaded by Picasso from a path built on the video
 * link, with a placeholder while it loads, plus the title and description text. The constructor
 * binds the three views, and updateWidget fills them from a Video.
 */
package com.ralleria.prophetekacou.view.video;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Video;
import com.squareup.picasso.Picasso;

public class OthersVideosViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.previewImage)
    ImageView mPreviewImageView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.description)
    TextView mDescriptionView;
    public OthersVideosViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void updateWidget(Video video){
        Uri path = Uri.parse("http://img.youtube.com/vi/" + video.getLink() + "/0.jpg");
        // Picasso's into replaces any load still pending on the same ImageView, so a recycled row
        // does not end up with the previous video's image.
        Picasso.get().load(path).placeholder(R.mipmap.logo_pkp).into(mPreviewImageView);
        mTitleView.setText(video.getTitle());
        mDescriptionView.setText(video.getDescription());
    }

}
