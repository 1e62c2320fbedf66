/*
 * Binds the activity_information_details layout: a CardView, three TextViews, and a toolbar
 * include wrapped in CustomNavigationBinding. It also exposes the root itself a second time as
 * main. bind resolves the children in field order and throws a NullPointerException naming the
 * first missing id. The private constructor stores the results in final fields.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class ActivityInformationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardInformations;

  @NonNull
  public final TextView contentInformation;

  @NonNull
  public final TextView dateInformation;

  @NonNull
  public final CustomNavigationBinding includeToolbarNavigation;

  /**
   * Same object as rootView, so getRoot() and main refer to one ConstraintLayout; it has no lookup
   * of its own and so can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView titleInformation;

  private ActivityInformationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardInformations, @NonNull TextView contentInformation,
      @NonNull TextView dateInformation,
      @NonNull CustomNavigationBinding includeToolbarNavigation, @NonNull ConstraintLayout main,
      @NonNull TextView titleInformation) {
    this.rootView = rootView;
    this.cardInformations = cardInformations;
    this.contentInformation = contentInformation;
    this.dateInformation = dateInformation;
    this.includeToolbarNavigation = includeToolbarNavigation;
    this.main = main;
    this.titleInformation = titleInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent, and the addView that follows runs only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_information_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the break keeps the failing id. For example, if
      // dateInformation is absent, cardInformations and contentInformation are found, id holds
      // R.id.dateInformation at the break, and the include and title are never looked up.
      id = R.id.cardInformations;
      CardView cardInformations = ViewBindings.findChildViewById(rootView, id);
      if (cardInformations == null) {
        break missingId;
      }

      id = R.id.contentInformation;
      TextView contentInformation = ViewBindings.findChildViewById(rootView, id);
      if (contentInformation == null) {
        break missingId;
      }

      id = R.id.dateInformation;
      TextView dateInformation = ViewBindings.findChildViewById(rootView, id);
      if (dateInformation == null) {
        break missingId;
      }

      id = R.id.include_toolbar_navigation;
      View includeToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarNavigation == null) {
        break missingId;
      }
      // The include is wrapped by passing its root view to CustomNavigationBinding.bind, so its
      // inner views are reached through that binding rather than through fields of this class.
      CustomNavigationBinding binding_includeToolbarNavigation = CustomNavigationBinding.bind(includeToolbarNavigation);

      // The root layout doubles as the "main" view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleInformation;
      TextView titleInformation = ViewBindings.findChildViewById(rootView, id);
      if (titleInformation == null) {
        break missingId;
      }

      return new ActivityInformationDetailsBinding((ConstraintLayout) rootView, cardInformations,
          contentInformation, dateInformation, binding_includeToolbarNavigation, main,
          titleInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
