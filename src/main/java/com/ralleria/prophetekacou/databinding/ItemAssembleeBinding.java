/*
 * Holds the nine views of the item_assemblee layout under a ConstraintLayout root: five text
 * views, three buttons and a CardView. inflate builds the layout, passing the parent only for
 * layout parameters, attaches it by hand when asked, and then hands the tree to bind. bind finds
 * each view by id below the root in declaration order. It throws a NullPointerException with the
 * resource name of the first missing id, so any instance it returns has every field filled.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ItemAssembleeBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root that is not a ConstraintLayout makes the cast in bind throw a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assNameView;

  /**
   * Found by id below the root like the other views, so this card is a descendant, not the root
   * itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final TextView geoSituationView;

  @NonNull
  public final Button gpsCoordinate;

  @NonNull
  public final TextView rulerNameView;

  @NonNull
  public final TextView telView1;

  @NonNull
  public final TextView telView2;

  @NonNull
  public final Button youtubeButton;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private ItemAssembleeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assNameView,
      @NonNull CardView cardView, @NonNull Button facebookButton,
      @NonNull TextView geoSituationView, @NonNull Button gpsCoordinate,
      @NonNull TextView rulerNameView, @NonNull TextView telView1, @NonNull TextView telView2,
      @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.assNameView = assNameView;
    this.cardView = cardView;
    this.facebookButton = facebookButton;
    this.geoSituationView = geoSituationView;
    this.gpsCoordinate = gpsCoordinate;
    this.rulerNameView = rulerNameView;
    this.telView1 = telView1;
    this.telView2 = telView2;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssembleeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssembleeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assemblee, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssembleeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. For example,
    // if telView2 is absent, the seven views before it are found, the exception names telView2's
    // id, and youtubeButton is never checked.
    missingId: {
      id = R.id.assNameView;
      TextView assNameView = ViewBindings.findChildViewById(rootView, id);
      if (assNameView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.geoSituationView;
      TextView geoSituationView = ViewBindings.findChildViewById(rootView, id);
      if (geoSituationView == null) {
        break missingId;
      }

      id = R.id.gpsCoordinate;
      Button gpsCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (gpsCoordinate == null) {
        break missingId;
      }

      id = R.id.rulerNameView;
      TextView rulerNameView = ViewBindings.findChildViewById(rootView, id);
      if (rulerNameView == null) {
        break missingId;
      }

      id = R.id.telView1;
      TextView telView1 = ViewBindings.findChildViewById(rootView, id);
      if (telView1 == null) {
        break missingId;
      }

      id = R.id.telView2;
      TextView telView2 = ViewBindings.findChildViewById(rootView, id);
      if (telView2 == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null.
      return new ItemAssembleeBinding((ConstraintLayout) rootView, assNameView, cardView,
          facebookButton, geoSituationView, gpsCoordinate, rulerNameView, telView1, telView2,
          youtubeButton);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
