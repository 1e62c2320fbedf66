/*
 * Binds a VilleActivity to its two lists, search view and title text, and wires the back and home
 * images to the activity's clickOnBackButton and clickOnHomeButton through debouncing click
 * listeners. The two clicked views are held in fields so unbind can remove their listeners. After
 * unbind the activity's view fields are null, and a second unbind throws.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class VilleActivity_ViewBinding implements Unbinder {
  private VilleActivity target;

  private View view7f0a0060;

  private View view7f0a0117;

  public VilleActivity_ViewBinding(VilleActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public VilleActivity_ViewBinding(final VilleActivity target, View source) {
    this.target = target;

    View view;
    // Every field and both click targets are required; a missing id or a view of another type ends
    // construction with an exception naming the field or method.
    target.mRecyclerViewApo = Utils.findRequiredViewAsType(source, R.id.recyclerViewApo, "field 'mRecyclerViewApo'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "method 'clickOnHomeButton'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHomeButton();
      }
    });
  }

  @Override
  public void unbind() {
    VilleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewApo = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mTextView = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
