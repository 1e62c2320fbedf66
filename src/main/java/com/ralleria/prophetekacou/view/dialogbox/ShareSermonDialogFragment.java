/*
 * Shows a dialog with the sermon title and two images, PDF and EPUB, and a tap on either calls the
 * matching method of the host activity. onAttach requires that activity to implement
 * ShareSermonDialogListener, and onDetach drops the reference. The title comes from the
 * one-argument constructor on first show. After the system recreates the fragment with the
 * no-argument constructor, it comes from the saved state instead.
 */
package com.ralleria.prophetekacou.view.dialogbox;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetekacou.databinding.DialogShareSermonBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Asks whether the book is wanted as PDF or as EPUB; the host activity gets the choice.
 */
@AndroidEntryPoint(DialogFragment.class)
public class ShareSermonDialogFragment extends Hilt_ShareSermonDialogFragment {

    /**
     * Set by the constructor, saved under "dialog title" and read back in onCreateDialog; it stays
     * null when neither gives one.
     */
    private String mTitle;
    private ShareSermonDialogListener mListener;

    public interface ShareSermonDialogListener {
        void onDialogPdfClick(DialogFragment dialog);
        void onDialogEpubClick(DialogFragment dialog);
    }

    public ShareSermonDialogFragment() {}

    public ShareSermonDialogFragment(String title) {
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
        // Null on first show, so the constructor's title is kept; after recreation this replaces
        // the null left by the no-argument constructor.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("dialog title");
        }
        DialogShareSermonBinding binding = DialogShareSermonBinding.inflate(requireActivity().getLayoutInflater());
        binding.title.setText(mTitle);
        // Each tap passes this fragment so the activity can dismiss it; the dialog has no buttons,
        // and nothing here closes it.
        binding.pdfImage.setOnClickListener(v -> mListener.onDialogPdfClick(this));
        binding.epubImage.setOnClickListener(v -> mListener.onDialogEpubClick(this));

        return new AlertDialog.Builder(requireActivity())
                .setView(binding.getRoot())
                .create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ShareSermonDialogListener) {
            mListener = (ShareSermonDialogListener) context;
        } else {
            // Failing at attach time stops the dialog before any click could reach a listener that
            // is not there.
            throw new RuntimeException(context + " must implement ShareSermonDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
