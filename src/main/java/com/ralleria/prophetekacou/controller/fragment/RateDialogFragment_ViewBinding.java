/*
 * Connects a RateDialogFragment to its layout. The constructor finds the title, subtitle, rating
 * bar and three buttons in the source view, stores them in the fragment's fields and routes each
 * button's clicks to a fragment method. unbind reverses this by nulling those fields and removing
 * the listeners. It works once per binding and throws if called again.
 */
package com.ralleria.prophetekacou.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class RateDialogFragment_ViewBinding implements Unbinder
{
    private RateDialogFragment target;

    /**
     * Kept so unbind can detach the listeners after the fragment's button fields have been nulled.
     */
    private View buttonNeverView;
    private View buttonNotNowView;
    private View buttonOkView;

    @UiThread
    public RateDialogFragment_ViewBinding(RateDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, and the quoted text names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'mSubTitleView'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);

        View view = Utils.findRequiredView(source, R.id.button_never, "field 'mButtonNever' and method 'onClickButtonNever'");
        target.mButtonNever = Utils.castView(view, R.id.button_never, "field 'mButtonNever'", Button.class);

        buttonNeverView = view;
        // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid
        // double tap on Never normally produces one call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onClickButtonNever();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_not_now, "field 'mButtonNotNow' and method 'onClickButtonLater'");
        target.mButtonNotNow = Utils.castView(view, R.id.button_not_now, "field 'mButtonNotNow'", Button.class);

        buttonNotNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onClickButtonLater();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_ok, "field 'mButtonOk' and method 'onClickButtonOk'");
        target.mButtonOk = Utils.castView(view, R.id.button_ok, "field 'mButtonOk'", Button.class);

        buttonOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view) {
                target.onClickButtonOk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateDialogFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of reaching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mSubTitleView = null;
        target.mRatingBar = null;
        target.mButtonNever = null;
        target.mButtonNotNow = null;
        target.mButtonOk = null;

        // The listeners are removed from the stored views because those views can outlive this
        // binding and would otherwise still refer to the fragment.
        buttonNeverView.setOnClickListener(null);
        buttonNeverView = null;

        buttonNotNowView.setOnClickListener(null);
        buttonNotNowView = null;

        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}
