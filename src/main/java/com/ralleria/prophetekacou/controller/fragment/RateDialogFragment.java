/*
 * Shows a rating dialog built from a view-binding layout and records the user's choice in the
 * "pkp_app" shared preferences. onCreateView opens the preferences and inflates the binding, and
 * onViewCreated wires the rating bar and three buttons. Each button handler first notifies the
 * host Listener, then writes the "rate again" flag, then dismisses the dialog. The OK path also
 * tries to open the app's store page, and the later path stores a reminder date seven days ahead.
 */
package com.ralleria.prophetekacou.controller.fragment;

import android.app.Dialog;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.RateFragmentBinding;

import java.util.Calendar;
import java.util.Date;

public class RateDialogFragment extends DialogFragment
{
    @SuppressWarnings("unused")
    private final static String TAG = "RateDialogFragment";


    private RateFragmentBinding mBinding;

    /**
     * Opened in onCreateView, so the button handlers, which run only after the view exists, can
     * use it.
     */
    private SharedPreferences mPreferences;

    private Listener mListener;


    // --------- CONSTRUCTEURS --------------------------------

    public RateDialogFragment() {}

    public static RateDialogFragment newInstance()
    {
        Bundle args = new Bundle();
        RateDialogFragment fragment = new RateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        //récupération des variables SharedPreferences
        final String PREFERENCES_STRING = "pkp_app";
        mPreferences = requireContext().getSharedPreferences(PREFERENCES_STRING, Context.MODE_PRIVATE);

        mBinding = RateFragmentBinding.inflate(inflater,container,false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only changes made by the user reach the host; changes made from code arrive with
            // fromUser false and are ignored.
            if(fromUser)
                mListener.ratingBarChanged(ratingBar, rating);
        });
        mBinding.buttonOk.setOnClickListener(view1 -> onClickButtonOk());
        mBinding.buttonNotNow.setOnClickListener(view1 -> onClickButtonLater());
        mBinding.buttonNever.setOnClickListener(view1 -> onClickButtonNever());
    }

    private void onClickButtonOk()
    {
        mListener.clickOnOkButton();

        // Same flag value as the never path; only the later path sets it to true.
        mPreferences.edit().putBoolean("rate again", false).apply();

        //lance une intention pour aller sur le Google Play Store
        try
        {
            // The package name is read at run time, so the link points to the store entry of
            // whatever application id the build uses.
            Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
                //si aucune application ne peut traiter l'intent de GooglePlayStore, une exception est levée, et un message indique qu'il faut installer une application capable de traiter l'intent
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The toast uses the application context, so it can outlive this dialog, which is
            // dismissed right after.
            Toast.makeText(requireContext().getApplicationContext(), getString(R.string.install_google_playstore), Toast.LENGTH_LONG).show();
        }

        // Dismissal runs whether or not the store opened, because any exception is caught above.
        final Dialog dialog = getDialog();
        assert dialog != null;
        dialog.dismiss();
    }

    private void onClickButtonLater()
    {
        mListener.clickOnLaterButton();

        // Later is the only path that leaves "rate again" true and also sets "rate later".
        mPreferences.edit().putBoolean("rate again", true).apply();
        mPreferences.edit().putBoolean("rate later", true).apply();
        final Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so a press near the end of a
        // year still gives a date seven days on.
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        final Date rate_date = calendar.getTime();
        // Stored as Date.toString() text, so whatever reads it back must parse that fixed format,
        // including the time zone name.
        mPreferences.edit().putString("rate later date", rate_date.toString()).apply();
        final Dialog dialog = getDialog();
        assert dialog != null;
        dialog.dismiss();
    }
    private void onClickButtonNever()
    {
        mListener.clickOnNeverButton();

        // Never clears only "rate again"; a "rate later" flag left by an earlier later press keeps
        // its value.
        mPreferences.edit().putBoolean("rate again", false).apply();
        final Dialog dialog = getDialog();
        assert dialog != null;
        dialog.dismiss();
    }


    public interface Listener
    {
        void ratingBarChanged(RatingBar ratingBar, float rating);

        void clickOnOkButton();
        void clickOnLaterButton();
        void clickOnNeverButton();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);

        // The host activity must implement this Listener, or attaching throws before any handler
        // can run.
        if (context instanceof RateDialogFragment.Listener)
        {
            mListener = (RateDialogFragment.Listener)context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the host after detaching.
        mListener = null;
    }
}
