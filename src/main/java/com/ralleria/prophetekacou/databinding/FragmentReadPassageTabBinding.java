/*
 * Keeps direct references to the views of the fragment_read_passage_tab layout so callers need no
 * repeated lookups. An instance comes from inflate, which builds the view tree and passes it to
 * bind, or from bind alone when the tree already exists. bind finds nine views below the root by
 * id, in a fixed order, and throws a NullPointerException naming the first one that is absent.
 * Only when all nine are present does it call the private constructor. All fields are final and
 * set once, so a binding stays tied to the single tree it was built from.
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

public final class FragmentReadPassageTabBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is never null, since bind builds no binding while any
   * lookup fails.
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
   * Private, which leaves bind as the only path to an instance and so keeps the non-null guarantee
   * on every field.
   */
  private FragmentReadPassageTabBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAfficher, @NonNull Button buttonMineChapitre,
      @NonNull Button buttonMineVerset, @NonNull Button buttonPlusChapitre,
      @NonNull Button buttonPlusVerset, @NonNull EditText champSaisieChapitre,
      @NonNull EditText champSaisieVerset, @NonNull TextView labelChapter,
      @NonNull TextView labelVerse) {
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
  public static FragmentReadPassageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPassageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching happens below; passing parent still lets the
    // inflater take the root's layout parameters from that container.
    View root = inflater.inflate(R.layout.fragment_read_passage_tab, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPassageTabBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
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

      return new FragmentReadPassageTabBinding((LinearLayout) rootView, buttonAfficher,
          buttonMineChapitre, buttonMineVerset, buttonPlusChapitre, buttonPlusVerset,
          champSaisieChapitre, champSaisieVerset, labelChapter, labelVerse);
    }
    // The local shares its name with the label, which Java allows because labels and variables
    // have separate namespaces; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
