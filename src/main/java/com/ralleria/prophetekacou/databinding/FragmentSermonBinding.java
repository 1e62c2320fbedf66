/*
 * Binds the nine views of the fragment_sermon layout to final fields under a ConstraintLayout
 * root, among them an AppBarLayout with its Toolbar, a TabLayout and a ViewPager2. inflate builds
 * the tree and hands it to bind, and bind can also be called on an existing tree. Lookups run in
 * declaration order, and the first missing view stops the process with a NullPointerException
 * naming that id. As a result, a binding either holds every view or is never created.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSermonBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; any root other than a ConstraintLayout fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction, because bind returns only after finding this view below the root.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView indicDownload;

  @NonNull
  public final TextView indicMailPkp;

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
   * Only bind calls this, and only after all nine lookups have succeeded.
   */
  private FragmentSermonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView indicDownload,
      @NonNull TextView indicMailPkp, @NonNull LinearLayout llToolbarAppBarNavigation,
      @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.indicDownload = indicDownload;
    this.indicMailPkp = indicMailPkp;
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
  public static FragmentSermonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, which leaves the root without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSermonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, while parent still
    // supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_sermon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSermonBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands on the error code after this block, with id still holding the value set just
    // before the failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.indicDownload;
      TextView indicDownload = ViewBindings.findChildViewById(rootView, id);
      if (indicDownload == null) {
        break missingId;
      }

      id = R.id.indicMailPkp;
      TextView indicMailPkp = ViewBindings.findChildViewById(rootView, id);
      if (indicMailPkp == null) {
        break missingId;
      }

      // The id is written with underscores while the field uses camel case, so layout edits must
      // keep this id name, not the field name.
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

      return new FragmentSermonBinding((ConstraintLayout) rootView, appBarLayout, indicDownload,
          indicMailPkp, llToolbarAppBarNavigation, searchIcon, tabLayout, title, toolbar, viewPager);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar is reported with a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
