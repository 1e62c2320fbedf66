/*
 * Binds the fragment_predication layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up thirteen required child views by id and hands
 * them, with the root, to the private constructor. An instance holds only these final references,
 * so it belongs to the one tree it was bound from. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so a caller gets either a fully filled binding
 * or none.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralleria.prophetekacou.R;

public final class FragmentPredicationBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts it to ConstraintLayout, and it is exposed only through
   * getRoot. Every public field below is found by searching under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor, from a lookup in bind that has already
   * been checked for null. Callers can use the fields without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView indicDownload;

  @NonNull
  public final TextView indicForDwl;

  @NonNull
  public final TextView indicMailPkp;

  @NonNull
  public final Button livrePDFButton;

  @NonNull
  public final TextView livrePDFLabel;

  @NonNull
  public final LinearLayout llToolbarAppBarNavigation;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create an instance. Its arguments are the already-checked
   * lookup results, in the order bind found them.
   */
  private FragmentPredicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView indicDownload, @NonNull TextView indicForDwl,
      @NonNull TextView indicMailPkp, @NonNull Button livrePDFButton,
      @NonNull TextView livrePDFLabel, @NonNull LinearLayout llToolbarAppBarNavigation,
      @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.indicDownload = indicDownload;
    this.indicForDwl = indicForDwl;
    this.indicMailPkp = indicMailPkp;
    this.livrePDFButton = livrePDFButton;
    this.livrePDFLabel = livrePDFLabel;
    this.llToolbarAppBarNavigation = llToolbarAppBarNavigation;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root therefore gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build the root's layout params.
    // Attachment, when asked for, is done explicitly below. A null parent together with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_predication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredicationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error code after it. id
    // is updated before every lookup, so at the break it holds the view that was not found.
    // Example: if toolbar is absent, the eleven lookups before it succeed and id holds
    // R.id.toolbar. viewPager is never searched, and the message reports the toolbar's resource
    // name.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.indicDownload;
      TextView indicDownload = ViewBindings.findChildViewById(rootView, id);
      if (indicDownload == null) {
        break missingId;
      }

      id = R.id.indicForDwl;
      TextView indicForDwl = ViewBindings.findChildViewById(rootView, id);
      if (indicForDwl == null) {
        break missingId;
      }

      id = R.id.indicMailPkp;
      TextView indicMailPkp = ViewBindings.findChildViewById(rootView, id);
      if (indicMailPkp == null) {
        break missingId;
      }

      id = R.id.livrePDFButton;
      Button livrePDFButton = ViewBindings.findChildViewById(rootView, id);
      if (livrePDFButton == null) {
        break missingId;
      }

      id = R.id.livrePDFLabel;
      TextView livrePDFLabel = ViewBindings.findChildViewById(rootView, id);
      if (livrePDFLabel == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_app_bar_navigation;
      LinearLayout llToolbarAppBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarAppBarNavigation == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new FragmentPredicationBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayout, indicDownload, indicForDwl, indicMailPkp, livrePDFButton, livrePDFLabel,
          llToolbarAppBarNavigation, searchIcon, tabLayout, title, toolbar, viewPager);
    }
    // Reached only through a break. The local String reuses the label's name, which Java allows
    // because labels and variables live in separate namespaces. getResourceName turns the numeric
    // id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
