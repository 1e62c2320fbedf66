/*
 * Shows a rating prompt with a rating bar and three buttons, reporting each choice to the host
 * activity's Listener and recording it in the pkp_app preferences. OK and Never set rate again to
 * false. Not now sets rate again and rate later to true and stores a date seven days ahead. Every
 * button closes the dialog, and OK also tries to open the app's store page, showing a toast if
 * that fails. The Listener is set in onAttach, which rejects a host without it, and cleared in
 * onDetach.
 */
package com.ralleria.prophetekacou.view.dialogbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.RateFragmentBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(DialogFragment.class)
public class RateDialogFragment extends Hilt_RateDialogFragment {

    private final static String TAG = RateDialogFragment.class.getSimpleName();
    private Listener mListener;
    private RateFragmentBinding mBinding;
    private SharedPreferences mPreferences;

    public interface Listener {
        void ratingBarChanged(RatingBar ratingBar, float rating);
        void clickOnOkButton();
        void clickOnLaterButton();
        void clickOnNeverButton();
    }

    public static RateDialogFragment newInstance() {
        Bundle args = new Bundle();

        RateDialogFragment fragment = new RateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Preferences are opened here, before any button can be pressed, because the click
        // handlers write to them.
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        mBinding = RateFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only changes made by the user reach the host; programmatic changes to the bar are
            // not forwarded.
            if (fromUser) mListener.ratingBarChanged(ratingBar, rating);
        });

        mBinding.buttonOk.setOnClickListener(view1 -> onClickButtonOk());

        mBinding.buttonNotNow.setOnClickListener(view1 -> onClickButtonLater());

        mBinding.buttonNever.setOnClickListener(view1 -> onClickButtonNever());
    }

    private void onClickButtonOk() {
        mListener.clickOnOkButton();
        // Turning rate again off records that the user has gone to rate.
        mPreferences.edit().putBoolean("rate again", false).apply();

        try {
            // The market scheme needs an app that handles it. When none does, startActivity throws
            // and the catch shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(
                    requireContext().getApplicationContext(),
                    getString(R.string.install_google_playstore),
                    Toast.LENGTH_LONG
            ).show();
        }

        // Reached on both paths, so the dialog closes whether or not the store opened.
        getDialog().dismiss();
    }

    private void onClickButtonLater() {
        mListener.clickOnLaterButton();
        // Each value goes through its own edit and apply, so the three writes are committed
        // separately and asynchronously.
        mPreferences.edit().putBoolean("rate again", true).apply();
        mPreferences.edit().putBoolean("rate later", true).apply();
        // Get the later date at 7 days
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so seven days from the last days
        // of a month lands in the next month.
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        Date date = calendar.getTime();
        // Stored as yyyy-MM-dd, the format HomeActivity parses.
        mPreferences.edit().putString("rate later date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)).apply();

        getDialog().dismiss();
    }

    private void onClickButtonNever() {
        mListener.clickOnNeverButton();
        // Never only turns rate again off; rate later and any date stored by an earlier Not now
        // are left as they were.
        mPreferences.edit().putBoolean("rate again", false).apply();

        getDialog().dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throwing here exposes a host that lacks Listener as soon as the dialog attaches, before
        // any button can be pressed.
        if(context instanceof Listener) {
            mListener = (Listener)context;
        }
        else {
            throw new RuntimeException(context + " must implement Listener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the detached host.
        mListener = null;
    }
}
