/*
 * Feeds a RecyclerView with one ministre_item row per Ministre, writing each field straight into
 * MinistryViewHolder's views while binding. For each of the two phone slots and the YouTube and
 * Facebook buttons, a null value hides the view with GONE and a non-null value shows it. Because
 * every case sets the visibility, a recycled row never keeps the state of the ministre it showed
 * before. Clicks on visible buttons go to a MinistryListener with the ministre and its bound
 * position.
 */
package com.ralleria.prophetekacou.view.contact;

import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Ministre;

import java.util.ArrayList;
import java.util.regex.Pattern;

/*
    Cette classe permet d'instancier un adaptateur pour la recyclerView qui
    contiendra les different ministre du système ACOU
 */
public class MinistryAdapter extends RecyclerView.Adapter<MinistryViewHolder> {

    // L'ArrayList  de Ministeres
    private final ArrayList<Ministre> mMinistres;
    // L'objet listener de cette classe
    private final MinistryListener mListener;

    // Constructeur
    public MinistryAdapter(ArrayList<Ministre> ministres, MinistryListener listener) {

        mMinistres = ministres;
        mListener = listener;
    }

    @Override
    public MinistryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // On retourne une instance de la classe MinistoryVIewHolder
        return new MinistryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ministre_item, parent, false));
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(MinistryViewHolder holder, int position) {

        // Si une liste de ministre existe
        if (mMinistres.size() > 0) {

            Pattern tel_pattern =
                    Pattern.compile("([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d{4,})",
                            Pattern.CASE_INSENSITIVE);
            Ministre ministre = mMinistres.get(position);

            holder.getNameView().setText(ministre.getName());

            // Indexes 0 and 1 of getTels() are both read, so the array must hold at least two
            // slots; a null slot means no number.
            if (ministre.getTels()[0] != null) {

                holder.getNumberView().setVisibility(View.VISIBLE);
                holder.getNumberView().setText(ministre.getTels()[0]);

                LinkifyCompat.addLinks(holder.getNumberView(),Linkify.PHONE_NUMBERS);
                LinkifyCompat.addLinks(holder.getNumberView(),tel_pattern, "tel://");
            }
            else holder.getNumberView().setVisibility(View.GONE);

            if (ministre.getTels()[1] != null) {

                holder.getNumberView2().setVisibility(View.VISIBLE);
                holder.getNumberView2().setText(ministre.getTels()[1]);

                LinkifyCompat.addLinks(holder.getNumberView2(),Linkify.PHONE_NUMBERS);
                LinkifyCompat.addLinks(holder.getNumberView2(),tel_pattern, "tel://");
            }
            else holder.getNumberView2().setVisibility(View.GONE);

            // The click listener is only set when the link exists; when it is null, hiding the
            // button is enough, since a GONE view takes no clicks.
            if (ministre.getYouTubePageLink() != null) {

                holder.getYouTubeButton().setVisibility(View.VISIBLE);

                holder.getYouTubeButton().setOnClickListener(v -> mListener
                        .clickOnYouTubeButton(ministre,position));
            }
            else holder.getYouTubeButton().setVisibility(View.GONE);

            if (ministre.getFaceBookPageLink() != null) {

                holder.getFaceBookButton().setVisibility(View.VISIBLE);

                holder.getFaceBookButton().setOnClickListener(v -> mListener
                        .clickOnFaceBookButton(ministre,position));
            }
            else holder.getFaceBookButton().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mMinistres.size();
    }

    // Cette interface permet de definir les methodes du listener de cet adapter
    public interface MinistryListener {

        void clickOnYouTubeButton(Ministre ministre, int position);
        void clickOnFaceBookButton(Ministre ministre, int position);
    }
}
