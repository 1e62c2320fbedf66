/*
 * Shows a yes/no alert dialog whose title and message come from the caller, and turns each button
 * press into a call on the host activity's Listener, chosen by an action string. newInstance
 * passes the four strings straight into fields through a private constructor. onSaveInstanceState
 * writes them to the saved bundle, and onCreateDialog reads them back when the dialog is rebuilt.
 * onAttach binds the host as Listener and onDetach clears it, so button presses after detachment
 * call nothing.
 */
package com.ralleria.prophetekacou.controller.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetekacou.R;

public class ConfirmationDialogFragment extends DialogFragment
{
    private String mTitle;
    private String mMessage;
    /**
     * Used only on a No press with action "update", where it is handed to cancelUpdateDialog.
     */
    private String mDbTitle;
    /**
     * Picks the Listener callback for each button; the handlers match "exit", "update", "download"
     * and "saf", and any other value makes both buttons call nothing.
     */
    private String mAction;

    private Listener mListener;


    // --------- CONSTRUCTEURS --------------------------------

    public ConfirmationDialogFragment() {}

    private ConfirmationDialogFragment(String title, String message, String dbTitle, String action)
    {
        mTitle = title;
        mMessage = message;
        mDbTitle = dbTitle;
        mAction = action;
    }

    /**
     * The strings go into fields, not into the arguments bundle, which stays empty; they survive
     * recreation only through onSaveInstanceState.
     */
    public static ConfirmationDialogFragment newInstance(String title, String message, String dbTitle, String action)
    {
        Bundle args = new Bundle();
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment(title, message, dbTitle, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState)
    {
        // These keys must match the ones read back in onCreateDialog.
        saveInstanceState.putString("dialog title", mTitle);
        saveInstanceState.putString("dialog message", mMessage);
        saveInstanceState.putString("dialog action", mAction);
        saveInstanceState.putString("db title dialog", mDbTitle);

        super.onSaveInstanceState(saveInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // A non-null bundle means the fragment was recreated, so the fields are restored from what
        // onSaveInstanceState stored.
        if(savedInstanceState != null)
        {
            mTitle = savedInstanceState.getString("dialog title");
            mMessage = savedInstanceState.getString("dialog message");
            mAction = savedInstanceState.getString("dialog action");
            mDbTitle = savedInstanceState.getString("db title dialog");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        //Set the title of the dialog
        builder.setTitle(mTitle)
                //Set the message to the dialog:
                .setMessage(mMessage)
                //Define "negative" button (cancellation):
                .setNegativeButton(R.string.dialog_no,(dialog, which) -> {
                    // The negative handler closes the dialog before the callback runs; the
                    // positive button relies on the builder's default dismissal.
                    dialog.cancel();
                    onButtonNoPressed();
                })
                //Define "positive" button (ok):
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> onButtonYesPressed())
                ;

        // Create the AlertDialog object and return it
        return builder.create();
    }

    private void onButtonNoPressed()
    {
        if(mListener != null)
        {
            // On No, only "update" passes data to the host: the stored database title goes to
            // cancelUpdateDialog.
            switch (mAction)
            {
                case "exit":
                    //pas de rappel, l'application continue
                    break;
                case "update":
                    mListener.cancelUpdateDialog(mDbTitle);
                    break;
                case "download":
                    mListener.cancelDownloadDialog();
                    break;
                case "saf":
                    mListener.cancelSAFDialog();
                    break;
            }
        }
    }

    private void onButtonYesPressed()
    {
        if(mListener != null)
        {
            switch (mAction)
            {
                case "exit":
                    mListener.exitToTheApp();
                    break;
                case "update":
                    mListener.startUpdate();
                    break;
                case "download":
                    mListener.startDownload();
                    break;
                case "saf":
                    mListener.openDirectory();
                    break;
            }
        }
    }

    public interface Listener
    {
        void exitToTheApp();
        void startUpdate();
        void cancelUpdateDialog(String dbTitle);
        void cancelSAFDialog();
        void startDownload();
        void cancelDownloadDialog();
        void openDirectory();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);

        // A host that does not implement Listener fails at attach time, so every later callback
        // can assume the host type.
        if (context instanceof Listener)
        {
            mListener = (Listener)context;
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
        // Clearing the reference lets the null checks in both button handlers skip callbacks once
        // the host is gone.
        mListener = null;
    }
}
