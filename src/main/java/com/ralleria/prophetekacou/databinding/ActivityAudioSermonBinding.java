/*
 * Binds the views of the activity_audio_sermon layout to typed fields, so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up the four required ids in a fixed order and wraps the two included layouts
 * in their own binding classes. It builds the instance only when every id is found, so a returned
 * binding never holds a null field. A missing id ends the lookup and raises a NullPointerException
 * that names that id.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;

public final class ActivityAudioSermonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a CustomNavigationBinding, not a plain view, because the view found under this id is
   * bound as an included layout of its own.
   */
  @NonNull
  public final CustomNavigationBinding appBarLayout;

  @NonNull
  public final AppBarLayout infoDownload;

  /**
   * Also a nested binding, built from the view with id playerView, so its child views are reached
   * through this object.
   */
  @NonNull
  public final SermonPlayerControlViewBinding playerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so an instance only comes out of bind, after every argument has been found.
   */
  private ActivityAudioSermonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNavigationBinding appBarLayout, @NonNull AppBarLayout infoDownload,
      @NonNull SermonPlayerControlViewBinding playerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.infoDownload = infoDownload;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSermonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSermonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params fit that container, while attaching is done
    // by hand below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_sermon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSermonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break, id still holds the one that was not
    // found. When several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included layout is bound before the next id is checked, so any exception thrown inside
      // CustomNavigationBinding.bind comes before the checks of later ids.
      CustomNavigationBinding binding_appBarLayout = CustomNavigationBinding.bind(appBarLayout);

      id = R.id.infoDownload;
      AppBarLayout infoDownload = ViewBindings.findChildViewById(rootView, id);
      if (infoDownload == null) {
        break missingId;
      }

      id = R.id.playerView;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      SermonPlayerControlViewBinding binding_playerView = SermonPlayerControlViewBinding.bind(playerView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAudioSermonBinding((ConstraintLayout) rootView, binding_appBarLayout,
          infoDownload, binding_playerView, recyclerView);
    }
    // getResourceName turns the int id into its full name of the form package:id/name, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
