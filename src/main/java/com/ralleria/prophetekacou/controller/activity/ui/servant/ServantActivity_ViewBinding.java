/*
 * Binds ServantActivity to its layout. The constructor stores a recycler view and two text views
 * in the activity's fields and routes debounced clicks on the back arrow and home image to
 * clickOnBackImage and clickOnHomeImage. The two clickable views are kept so unbind can detach
 * their listeners after nulling the fields.
 */
package com.ralleria.prophetekacou.controller.activity.ui.servant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class ServantActivity_ViewBinding implements Unbinder {
  private ServantActivity target;

  private View viewBackArrowImage;

  private View viewHomeImage;

  public ServantActivity_ViewBinding(ServantActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public ServantActivity_ViewBinding(final ServantActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWebSiteView = Utils.findRequiredViewAsType(source, R.id.webSiteView, "field 'mWebSiteView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    // Only the handler is bound here, so the view has no activity field and the binding keeps it
    // itself.
    view = Utils.findRequiredView(source, R.id.backArrowImage, "method 'clickOnBackImage'");
    viewBackArrowImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnBackImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeImage, "method 'clickOnHomeImage'");
    viewHomeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnHomeImage();
      }
    });
  }

  @Override
  public void unbind() {
    ServantActivity target = this.target;
    // Throws on a repeated call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mWebSiteView = null;
    target.mTitleView = null;

    viewBackArrowImage.setOnClickListener(null);
    viewBackArrowImage = null;
    viewHomeImage.setOnClickListener(null);
    viewHomeImage = null;
  }
}
