/*
 * Binds a ContactActivity to its views by filling the list and title fields and attaching click
 * listeners to the back and home images. Those listeners call the activity's clickOnBackButton and
 * clickOnHomeButton. The clicked views are kept in fields so that unbind can detach those
 * listeners again.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View view7f0a0060;

  private View view7f0a0117;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackButton'");
    view7f0a0060 = view;
    // The debouncing listener ignores further taps until the main thread has run again, then
    // forwards the click to the activity.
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
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;

    // Detaching the listeners releases their captured reference to the activity.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
  }
}
