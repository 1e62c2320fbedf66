/*
 * Binds the item_informations layout, whose CardView root also serves as the cardInformations
 * field, plus two TextViews found by id below it. inflate builds the layout and delegates to bind,
 * which throws a NullPointerException naming the first TextView it cannot find.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ItemInformationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, set by bind from the root rather than looked up.
   */
  @NonNull
  public final CardView cardInformations;

  @NonNull
  public final TextView dateInformation;

  @NonNull
  public final TextView titleInformation;

  private ItemInformationsBinding(@NonNull CardView rootView, @NonNull CardView cardInformations,
      @NonNull TextView dateInformation, @NonNull TextView titleInformation) {
    this.rootView = rootView;
    this.cardInformations = cardInformations;
    this.dateInformation = dateInformation;
    this.titleInformation = titleInformation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_informations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast instead of lookup because the card is the root and the lookups search only
      // below it; a root that is not a CardView throws a ClassCastException here, before any
      // lookup runs.
      CardView cardInformations = (CardView) rootView;

      id = R.id.dateInformation;
      TextView dateInformation = ViewBindings.findChildViewById(rootView, id);
      if (dateInformation == null) {
        break missingId;
      }

      id = R.id.titleInformation;
      TextView titleInformation = ViewBindings.findChildViewById(rootView, id);
      if (titleInformation == null) {
        break missingId;
      }

      return new ItemInformationsBinding((CardView) rootView, cardInformations, dateInformation,
          titleInformation);
    }
    // Only the two TextView ids can reach this point, since the card itself needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
