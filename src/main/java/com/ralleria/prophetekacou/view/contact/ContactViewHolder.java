package com.ralleria.prophetekacou.view.contact;

import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ContactItemBinding;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;

import java.util.regex.Pattern;

/*
    Les instances de la ViewHolder afficheront chaque assemblee sur l'ecran
 */
public class ContactViewHolder extends RecyclerView.ViewHolder {
    // La view binding de l'itemView
    private final ContactItemBinding binding;


    public ContactViewHolder(View itemView) {

        super(itemView); // Appel du constructeur

        binding = ContactItemBinding.bind(itemView); // Instantiation de la view binding
    }

    /*
        Met a jour la view en associant l'assemblee a afficher dans la view
     */
    public void updateViews(Assemblee assemblee, Ruler ruler) {

        binding.assNameView.setText(assemblee.getName());
        binding.rulerNameView.setText(ruler.getName());

        // The first phone number is always shown; getTels() must hold at least two slots, as index
        // 1 is read below.
        binding.telView1.setText(ruler.getTels()[0]);
        LinkifyCompat.addLinks(binding.telView1,Linkify.PHONE_NUMBERS);
        // telView2 is linked before its text is set, so its links come from whatever text it still
        // holds, possibly from a recycled row.
        LinkifyCompat.addLinks(binding.telView2,Linkify.PHONE_NUMBERS);


        // Custom pattern adds links that PHONE_NUMBERS alone may miss, such as grouped digits with
        // dots or dashes; matches need at least nine characters.
        Pattern tel_pattern =
                Pattern.compile("([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d{4,})",
                        Pattern.CASE_INSENSITIVE);
        LinkifyCompat.addLinks(binding.telView1,tel_pattern, "tel://");

        // A null second number hides the view; both branches set visibility so recycled rows never
        // keep a stale state.
        if (ruler.getTels()[1] != null) {

            binding.telView2.setVisibility(View.VISIBLE);
            binding.telView2.setText(ruler.getTels()[1]);

            LinkifyCompat.addLinks(binding.telView2,tel_pattern, "tel://");
        }
        else binding.telView2.setVisibility(View.GONE);

        binding.geoSituationView.setText(assemblee.getGeoSituation());

        // Both null and empty coordinates hide the GPS button.
        if (assemblee.getGpsCoordinate() != null) {
            if (!assemblee.getGpsCoordinate().isEmpty()) binding.gpsCoordinate.setVisibility(View.VISIBLE);
            else binding.gpsCoordinate.setVisibility(View.GONE);
        }
        else binding.gpsCoordinate.setVisibility(View.GONE);


        // Only null hides these buttons; an empty link still shows them.
        if (ruler.getYouTubePageLink() != null) binding.youtubeButton.setVisibility(View.VISIBLE);
        else binding.youtubeButton.setVisibility(View.GONE);

        if (ruler.getFaceBookPageLink() != null) binding.facebookButton.setVisibility(View.VISIBLE);
        else binding.facebookButton.setVisibility(View.GONE);
    }

    // Methode pour acceder au bouton YouTube de ce viewHolder
    public Button getYouTubeButton() {

        return binding.youtubeButton;
    }

    // Methode pour acceder au bouton Facebook de ce viewHolder
    public Button getFaceBookButton() {

        return binding.facebookButton;
    }

    // Methode pour acceder au bouton GPS de ce viewHolder
    public Button getGpsCoordinateButton() {

        return binding.gpsCoordinate;
    }
}
