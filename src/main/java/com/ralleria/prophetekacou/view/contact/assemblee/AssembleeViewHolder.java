/*
 * Holds the item_assemblee binding of one row and fills it from an assembly and its leader.
 * updateViews sets the names, phone numbers and location text, and the visibility of the map,
 * YouTube and Facebook buttons. The adapter then attaches click handlers through the three button
 * getters.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemAssembleeBinding;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;

import java.util.regex.Pattern;

/**
 * RecyclerView ViewHolder used to display an Assemblee and the Ruler
 */

public class AssembleeViewHolder extends RecyclerView.ViewHolder {

    private final ItemAssembleeBinding binding;

    public AssembleeViewHolder(View itemView) {
        super(itemView);
        binding = ItemAssembleeBinding.bind(itemView);
    }


    public void updateViews(Assemblee assemble, Ruler ruler) {
        // Update the views
        binding.assNameView.setText(assemble.getName());
        binding.rulerNameView.setText(ruler.getName()); //Set the name of the Responsible
        // The first number view is never hidden; a null value leaves it empty, since TextView
        // shows null as empty text.
        binding.telView1.setText(ruler.getTels()[0]);
        LinkifyCompat.addLinks(binding.telView1, Linkify.PHONE_NUMBERS);
        // Compiled on each call; after Linkify.PHONE_NUMBERS it adds a second pass that turns its
        // matches into tel: links.
        Pattern pattern = Pattern.compile("([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d{4,})",
                Pattern.CASE_INSENSITIVE);
        LinkifyCompat.addLinks(binding.telView1, pattern, "tel:", null, null, null);
        // Visibility is set in both branches because holders are reused between rows.
        if (ruler.getTels()[1] != null) {
            binding.telView2.setVisibility(View.VISIBLE);
            binding.telView2.setText(ruler.getTels()[1]);
            LinkifyCompat.addLinks(binding.telView2, Linkify.PHONE_NUMBERS);
            LinkifyCompat.addLinks(binding.telView2, pattern, "tel:", null, null, null);
        } else {
            binding.telView2.setVisibility(View.GONE);
        }
        binding.geoSituationView.setText(assemble.getGeoSituation());
        // The map button shows only for a non-null, non-empty coordinate; the other two cases hide
        // it.
        if (assemble.getGpsCoordinate() != null) {
            if (!assemble.getGpsCoordinate().isEmpty()) {
                binding.gpsCoordinate.setVisibility(View.VISIBLE);
            } else {
                binding.gpsCoordinate.setVisibility(View.GONE);
            }
        } else {
            binding.gpsCoordinate.setVisibility(View.GONE);
        }
        // A button hides only when its link is null, so an empty link string still shows it.
        if (ruler.getYouTubePageLink() != null) {
            binding.youtubeButton.setVisibility(View.VISIBLE);
        } else {
            binding.youtubeButton.setVisibility(View.GONE);
        }
        if (ruler.getFaceBookPageLink() != null) {
            binding.facebookButton.setVisibility(View.VISIBLE);
        } else {
            binding.facebookButton.setVisibility(View.GONE);
        }

    }

    public Button getYouTubeButton() {
        return binding.youtubeButton;
    }

    public Button getFaceBookButton() {
        return binding.facebookButton;
    }

    public Button getGpsCoordinateButton() {
        return binding.gpsCoordinate;
    }

}
