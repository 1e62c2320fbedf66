/*
 * Binds the fragment_read_pred layout: inflate creates the tree and bind collects nine required
 * views beneath its LinearLayout root into final fields. The fields group into five buttons, two
 * EditText inputs and two TextView labels, all set together by the private constructor. bind
 * either returns a complete instance or throws NullPointerException for the first view it cannot
 * find, so no half-filled binding escapes.
 */
package com.ralleria.prophetekacou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleria.prophetekacou.R;

public final class FragmentReadPredBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot. bind requires the inflated root to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned exactly once, from a non-null result of bind's lookups.
   */
  @NonNull
  public final Button buttonAfficher;

  @NonNull
  public final Button buttonMineChapitre;

  @NonNull
  public final Button buttonMineVerset;

  @NonNull
  public final Button buttonPlusChapitre;

  @NonNull
  public final Button buttonPlusVerset;

  @NonNull
  public final EditText champSaisieChapitre;

  @NonNull
  public final EditText champSaisieVerset;

  @NonNull
  public final TextView labelChapter;

  @NonNull
  public final TextView labelVerse;

  /**
   * Only bind calls this constructor, after checking every argument.
   */
  private FragmentReadPredBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAfficher,
      @NonNull Button buttonMineChapitre, @NonNull Button buttonMineVerset,
      @NonNull Button buttonPlusChapitre, @NonNull Button buttonPlusVerset,
      @NonNull EditText champSaisieChapitre, @NonNull EditText champSaisieVerset,
      @NonNull TextView labelChapter, @NonNull TextView labelVerse) {
    this.rootView = rootView;
    this.buttonAfficher = buttonAfficher;
    this.buttonMineChapitre = buttonMineChapitre;
    this.buttonMineVerset = buttonMineVerset;
    this.buttonPlusChapitre = buttonPlusChapitre;
    this.buttonPlusVerset = buttonPlusVerset;
    this.champSaisieChapitre = champSaisieChapitre;
    this.champSaisieVerset = champSaisieVerset;
    this.labelChapter = labelChapter;
    this.labelVerse = labelVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadPredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater only reads layout params from parent. Attaching
    // is done by addView below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_read_pred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPredBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each null lookup jump to the shared error code. id is written before
    // each lookup, so after a break it names the missing view. Example: if champSaisieVerset is
    // absent, the six earlier lookups pass and id equals R.id.champSaisieVerset. labelChapter and
    // labelVerse are never searched.
    missingId: {
      id = R.id.buttonAfficher;
      Button buttonAfficher = ViewBindings.findChildViewById(rootView, id);
      if (buttonAfficher == null) {
        break missingId;
      }

      id = R.id.buttonMineChapitre;
      Button buttonMineChapitre = ViewBindings.findChildViewById(rootView, id);
      if (buttonMineChapitre == null) {
        break missingId;
      }

      id = R.id.buttonMineVerset;
      Button buttonMineVerset = ViewBindings.findChildViewById(rootView, id);
      if (buttonMineVerset == null) {
        break missingId;
      }

      id = R.id.buttonPlusChapitre;
      Button buttonPlusChapitre = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusChapitre == null) {
        break missingId;
      }

      id = R.id.buttonPlusVerset;
      Button buttonPlusVerset = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusVerset == null) {
        break missingId;
      }

      id = R.id.champSaisieChapitre;
      EditText champSaisieChapitre = ViewBindings.findChildViewById(rootView, id);
      if (champSaisieChapitre == null) {
        break missingId;
      }

      id = R.id.champSaisieVerset;
      EditText champSaisieVerset = ViewBindings.findChildViewById(rootView, id);
      if (champSaisieVerset == null) {
        break missingId;
      }

      id = R.id.labelChapter;
      TextView labelChapter = ViewBindings.findChildViewById(rootView, id);
      if (labelChapter == null) {
        break missingId;
      }

      id = R.id.labelVerse;
      TextView labelVerse = ViewBindings.findChildViewById(rootView, id);
      if (labelVerse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentReadPredBinding((LinearLayout) rootView, buttonAfficher,
          buttonMineChapitre, buttonMineVerset, buttonPlusChapitre, buttonPlusVerset,
          champSaisieChapitre, champSaisieVerset, labelChapter, labelVerse);
    }
    // Runs only after a break. The message carries the full resource name of the first missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
