/*
 * Shows a list dialog titled with the book name, whose items are share and then download. The
 * chosen item goes to the host activity, which onAttach requires to implement
 * ShareMenuDialogListener, and onDetach drops the reference. The title survives recreation through
 * the saved state, because the system rebuilds the fragment with the no-argument constructor.
 */
package com.ralleria.prophetekacou.view.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetekacou.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Offers to share or to download the chosen book file; the host activity gets the choice.
 */
@AndroidEntryPoint(DialogFragment.class)
public class ShareMenuDialogFragment extends Hilt_ShareMenuDialogFragment {

    /**
     * Set by the constructor, saved under "dialog title" and restored in onCreateDialog; null when
     * neither gives one.
     */
    private String mTitle;
    private ShareMenuDialogListener mListener;

    public interface ShareMenuDialogListener {
        void onDialogShareClick(DialogInterface dialog);
        void onDialogDownloadClick(DialogInterface dialog);
    }

    public ShareMenuDialogFragment() {}

    public ShareMenuDialogFragment(String title) {
        mTitle = title;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("dialog title", mTitle);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first show there is no saved state, so the constructor's title is kept.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("dialog title");
        }
        // Item 0 shares, item 1 downloads.
        String[] choices = {getString(R.string.partager), getString(R.string.downloading)};

        return new AlertDialog.Builder(requireActivity())
                .setTitle(mTitle)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) mListener.onDialogShareClick(dialog);
                    else mListener.onDialogDownloadClick(dialog);
                })
                .create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ShareMenuDialogListener) {
            mListener = (ShareMenuDialogListener) context;
        } else {
            // Failing at attach time stops the dialog before a choice could reach a listener that
            // is not there.
            throw new RuntimeException(context + " must implement ShareMenuDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
