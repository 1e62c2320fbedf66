/*
 * Wraps one servant_item row and fills it from a Servant. Glide loads the image link into the
 * preview, and the name and detail fill the text views. The video link, YouTube and Facebook
 * controls are hidden when their link is absent. The adapter reaches the clickable views through
 * the getters to attach listeners, and passes in the title section's visibility.
 */
package com.ralleria.prophetekacou.view.servant;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.prophetekacou.databinding.ServantItemBinding;
import com.ralleria.prophetekacou.model.Servant;

public class ServantViewHolder extends RecyclerView.ViewHolder {

    private final ServantItemBinding binding;

    public ServantViewHolder(View itemView) {

        super(itemView);
        binding = ServantItemBinding.bind(itemView);

    }

    public Button getYouTubeButton() {
        return binding.youtubeButton;
    }

    public Button getFaceBookButton() {
        return binding.facebookButton;
    }

    public TextView getDescription() {
        return binding.description;
    }

    public TextView getVideoLink() {
        return binding.videoLink;
    }

    public void updateContentViews(Servant servant, RequestManager glide, int layoutVisibility) {

        // centerInside scales the image down to fit the view without cropping and does not enlarge
        // a smaller image.
        glide.load(Uri.parse(servant.getImageLink())).apply(RequestOptions.centerInsideTransform())
                .into(binding.previewImage);

        binding.titleTextView.setText(servant.getName());
        binding.description.setText(servant.getDetail());

        // Every branch below sets visibility explicitly, because a recycled holder keeps whatever
        // the previous item left. The video link checks only for null, while the two buttons also
        // hide on an empty string.
        if (servant.getVideoLink() != null) {
            binding.videoLink.setVisibility(View.VISIBLE);
        } else {
            binding.videoLink.setVisibility(View.GONE);
        }

        // The button is shown only for a link that is neither null nor empty. Either case gives
        // GONE.
        if (servant.getYoutubePageLink() != null) {

            if (!servant.getYoutubePageLink().isEmpty())
            {
                binding.youtubeButton.setVisibility(View.VISIBLE);
            } else {
                binding.youtubeButton.setVisibility(View.GONE);
            }

        } else {
            binding.youtubeButton.setVisibility(View.GONE);
        }

        if (servant.getFacebookPageLink() != null) {

            if (!servant.getFacebookPageLink().isEmpty())
            {
                binding.facebookButton.setVisibility(View.VISIBLE);
            } else {
                binding.facebookButton.setVisibility(View.GONE);
            }

        } else {
            binding.facebookButton.setVisibility(View.GONE);
        }

        // Applied from the adapter's choice, which is VISIBLE only for position 0 and GONE for
        // every other row.
        binding.contentTitleLinearLayout.setVisibility(layoutVisibility);
    }


}
