/*
 * Binds a list of Ministre objects to rows inflated from item_ministre. onBindViewHolder fills
 * each row's name and two phone numbers as tel: links. It shows the YouTube and Facebook buttons
 * only when the matching link is non-null, and sends their clicks to the MinistryListener given at
 * construction. The list is held by reference, so the item count follows whatever its owner puts
 * in it.
 */
package com.ralleria.prophetekacou.view.contact.apotre;

import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Ministre;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Classe Adapter utilisée pour l'affichage de la liste des ministres dans le
 * pays selectionné.
 */
public class MinistryAdapter extends RecyclerView.Adapter<MinistryViewHolder> {
    /**
     * The same list object the caller passed in; getItemCount reads its size directly.
     */
    private final ArrayList<Ministre> mMinistres; //liste de ministres résidents
    private final MinistryListener mListener; //Interface du Listener

    public MinistryAdapter(ArrayList<Ministre> mMinistres, MinistryListener listener) {
        this.mMinistres = mMinistres;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public MinistryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ministre, parent, false);
        return new MinistryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MinistryViewHolder holder, int position) {

        if (mMinistres.size() > 0) {

            // Compiled anew on every bind; it drives a second link pass with the tel: scheme after
            // Linkify.PHONE_NUMBERS, so numbers matched by either rule become tappable.
            Pattern pattern = Pattern.compile("([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d{4,})",
                    Pattern.CASE_INSENSITIVE);
            // Set the Ministre
            Ministre ministre = mMinistres.get(position);
            holder.getNameView().setText(ministre.getName());
            // Visibility is set in both branches because holders are reused: a row without a
            // number must hide a view that an earlier row may have shown.
            if (ministre.getTels()[0] != null) {
                holder.getNumberView().setVisibility(View.VISIBLE);
                holder.getNumberView().setText(ministre.getTels()[0]);
                LinkifyCompat.addLinks(holder.getNumberView(), Linkify.PHONE_NUMBERS);
                LinkifyCompat.addLinks(holder.getNumberView(), pattern, "tel:", null, null, null);
            } else {
                holder.getNumberView().setVisibility(View.GONE);
            }

            if (ministre.getTels()[1] != null) {
                holder.getNumberView2().setVisibility(View.VISIBLE);
                holder.getNumberView2().setText(ministre.getTels()[1]);
                LinkifyCompat.addLinks(holder.getNumberView2(), Linkify.PHONE_NUMBERS);
                LinkifyCompat.addLinks(holder.getNumberView2(), pattern, "tel:", null, null, null);
            } else {
                holder.getNumberView2().setVisibility(View.GONE);
            }
            if (ministre.getYouTubePageLink() != null) {
                holder.getYouTubeButton().setVisibility(View.VISIBLE);
                // The lambda captures this row's ministre and position at bind time, and a later
                // bind replaces it with the current values.
                holder.getYouTubeButton().setOnClickListener(view -> mListener
                        .clickOnYouTubeButton(ministre, position));
            } else {
                holder.getYouTubeButton().setVisibility(View.GONE);
            }
            if (ministre.getFaceBookPageLink() != null) {
                holder.getFaceBookButton().setVisibility(View.VISIBLE);
                holder.getFaceBookButton().setOnClickListener(view -> mListener
                        .clickOnFaceBookButton(ministre, position));
            } else {
                holder.getFaceBookButton().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the owner to react to a button press; the adapter passes the bound ministre
     * and its adapter position.
     */
    public interface MinistryListener {
        void clickOnYouTubeButton(Ministre ministre, int position);

        void clickOnFaceBookButton(Ministre ministre, int position);
    }

    @Override
    public int getItemCount() {
        return mMinistres.size();
    }

}
