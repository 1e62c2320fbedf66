/*
 * Wires the passage-reading tab of a TabReadPassageFragment: two edit texts for chapter and verse,
 * four buttons that step chapter and verse down or up, and a show button. Each edit text gets a
 * TextWatcher whose onTextChanged calls a handler on the fragment. That handler fires on every
 * text change, including changes made by setText from code. Each button gets a debounced click
 * listener. The views and watchers are kept in fields so unbind can detach exactly the listeners
 * it added and null every fragment field, which it can do only once.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class TabReadPassageFragment_ViewBinding implements Unbinder {
  private TabReadPassageFragment target;

  private View view7f0a0084;

  /**
   * The watcher is stored rather than only created inline, because removeTextChangedListener needs
   * the same instance that was added.
   */
  private TextWatcher view7f0a0084TextWatcher;

  private View view7f0a0085;

  private TextWatcher view7f0a0085TextWatcher;

  private View view7f0a0072;

  private View view7f0a0073;

  private View view7f0a0075;

  private View view7f0a0076;

  private View view7f0a0071;

  public TabReadPassageFragment_ViewBinding(final TabReadPassageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.champSaisieChapitre, "field 'mEditTextChapter' and method 'clickOnEditTextChapter'");
    target.mEditTextChapter = Utils.castView(view, R.id.champSaisieChapitre, "field 'mEditTextChapter'", EditText.class);
    view7f0a0084 = view;
    // Only onTextChanged forwards to the fragment, and beforeTextChanged and afterTextChanged stay
    // empty. clickOnEditTextChapter therefore runs once per change and receives no arguments, so
    // it must read the field itself.
    view7f0a0084TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.clickOnEditTextChapter();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0084TextWatcher);
    view = Utils.findRequiredView(source, R.id.champSaisieVerset, "field 'mEditTextVerse' and method 'clickOnEditTextVerse'");
    target.mEditTextVerse = Utils.castView(view, R.id.champSaisieVerset, "field 'mEditTextVerse'", EditText.class);
    view7f0a0085 = view;
    // Works like the chapter field: any change to the verse text, typed or set from code, calls
    // clickOnEditTextVerse.
    view7f0a0085TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.clickOnEditTextVerse();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0085TextWatcher);
    // Each of the four step buttons and the show button goes through one required lookup, a
    // checked cast into the fragment field and a debounced listener. The raw view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.buttonMineChapitre, "field 'mButtonMineChapter' and method 'clickOnButtonMineChapter'");
    target.mButtonMineChapter = Utils.castView(view, R.id.buttonMineChapitre, "field 'mButtonMineChapter'", Button.class);
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnButtonMineChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMineVerset, "field 'mButtonMineVerse' and method 'clickOnButtonMineVerse'");
    target.mButtonMineVerse = Utils.castView(view, R.id.buttonMineVerset, "field 'mButtonMineVerse'", Button.class);
    view7f0a0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnButtonMineVerse();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPlusChapitre, "field 'mButtonPlusChapter' and method 'clickOnButtonPlusChapter'");
    target.mButtonPlusChapter = Utils.castView(view, R.id.buttonPlusChapitre, "field 'mButtonPlusChapter'", Button.class);
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnButtonPlusChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPlusVerset, "field 'mButtonPlusVerse' and method 'clickOnButtonPlusVerse'");
    target.mButtonPlusVerse = Utils.castView(view, R.id.buttonPlusVerset, "field 'mButtonPlusVerse'", Button.class);
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnButtonPlusVerse();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAfficher, "field 'mButtonShow' and method 'clickOnButtonShow'");
    target.mButtonShow = Utils.castView(view, R.id.buttonAfficher, "field 'mButtonShow'", Button.class);
    view7f0a0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnButtonShow();
      }
    });
  }

  @Override
  public void unbind() {
    TabReadPassageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared before the listeners are detached. Detaching uses the
    // binding's own saved views, so it still works after the fragment fields are null.
    target.mEditTextChapter = null;
    target.mEditTextVerse = null;
    target.mButtonMineChapter = null;
    target.mButtonMineVerse = null;
    target.mButtonPlusChapter = null;
    target.mButtonPlusVerse = null;
    target.mButtonShow = null;

    ((TextView) view7f0a0084).removeTextChangedListener(view7f0a0084TextWatcher);
    // Dropping the watcher after its removal means neither the TextView nor this binding keeps
    // reaching the fragment through it.
    view7f0a0084TextWatcher = null;
    view7f0a0084 = null;
    ((TextView) view7f0a0085).removeTextChangedListener(view7f0a0085TextWatcher);
    view7f0a0085TextWatcher = null;
    view7f0a0085 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
  }
}
