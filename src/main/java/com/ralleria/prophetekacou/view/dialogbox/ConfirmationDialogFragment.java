/*
 * Shows a yes/no dialog whose title, message, action and database title are set by newInstance.
 * Each button press becomes one call on the host activity's Listener, chosen by the action string.
 * The values live only in fields because the arguments Bundle is left empty, so
 * onSaveInstanceState writes them out and onCreateDialog reads them back when the dialog is
 * rebuilt. onAttach requires the host to implement Listener, and onDetach drops it, so presses
 * after detaching reach no one.
 */
package com.ralleria.prophetekacou.view.dialogbox;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetekacou.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Fragment that display a confirmation dialog for the application
 * to the user
 */

@AndroidEntryPoint(DialogFragment.class)
public class ConfirmationDialogFragment extends Hilt_ConfirmationDialogFragment {

    private String mTitle;
    private String mMessage;
    private Listener mListener;
    private String mDbTitle;
    private String mAction;

    public ConfirmationDialogFragment() {}

    /**
     * Private so callers go through newInstance; an instance recreated by the system uses the
     * no-argument constructor and gets its values from saved state.
     */
    private ConfirmationDialogFragment(String title, String message, String dbTitle, String action) {
        mTitle = title;
        mMessage = message;
        mDbTitle = dbTitle;
        mAction = action;
    }
    /**
     *
     * @param title- title of dialog box
     * @param message - message that dialog displayed to the user
     * @return a new instance of {@link ConfirmationDialogFragment} class
     */
    public static ConfirmationDialogFragment newInstance(String title, String message, String dbTitle, String action) {
        // The Bundle stays empty, so the values exist only in the fields set by the constructor.
        Bundle args = new Bundle();

        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment(title, message, dbTitle, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These four keys must match the ones read back in onCreateDialog.
        outState.putString("dialog title", mTitle);
        outState.putString("dialog message", mMessage);
        outState.putString("dialog action", mAction);
        outState.putString("db title dialog", mDbTitle);

        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first creation there is no saved state, and the fields set through newInstance are
        // used. After recreation the fields start null and are refilled here.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("dialog title");
            mMessage = savedInstanceState.getString("dialog message");
            mAction = savedInstanceState.getString("dialog action");
            mDbTitle = savedInstanceState.getString("db title dialog");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) ->
                        onButtonYesPressed())
                .setNegativeButton(R.string.dialog_no, (dialog, id) -> {
                    // No closes the dialog explicitly before notifying the host, while Yes relies
                    // on AlertDialog dismissing itself after a button click.
                    dialog.cancel();
                    onButtonNoPressed();
                });

        return builder.create();
    }

    /**
     * Only update, saf and download have a cancel callback. Update passes mDbTitle so the host
     * knows which database's update was declined, and exit or any unknown action does nothing on
     * No.
     */
    private void onButtonNoPressed() {
        if(mListener != null) {
            switch(mAction) {
                case "update":
                    mListener.cancelUpdateDialog(mDbTitle);
                    break;
                case "saf":
                    mListener.cancelSAFDialog();
                    break;
                case "download":
                    mListener.cancelDownloadDialog();
                    break;
                case "exit":
                default:
                    break;
            }
        }
    }

    /**
     * Each known action maps to one Listener call; an unknown action is ignored, and nothing is
     * sent while no host is attached.
     */
    private void onButtonYesPressed() {
        if(mListener != null) {
            switch (mAction) {
                case "update":
                    mListener.startUpdate();
                    break;
                case "saf":
                    mListener.openDirectory();
                    break;
                case "exit":
                    mListener.exitToTheApp();
                    break;
                case "download":
                    mListener.startDownload();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throwing here exposes a host that lacks Listener as soon as the dialog attaches, rather
        // than at the first button press.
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
        // Cleared so the fragment holds no reference to a detached activity; the null checks in
        // both button handlers depend on this.
        mListener = null;
    }

    /**
     * Interface that communicate with the host activity
     */
    public interface Listener {
        void startUpdate();
        /**
         * dbTitle is the value given to newInstance, passed back unchanged.
         */
        void cancelUpdateDialog(String dbTitle);
        void cancelSAFDialog();
        void openDirectory();
        void exitToTheApp();
        void startDownload();
        void cancelDownloadDialog();
    }
}
