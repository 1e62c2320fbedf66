/*
 * Lets the user pick a chapter and verse number with two text fields and plus/minus buttons, then
 * opens the matching passage in SermonContentActivity. onViewCreated reads the database file name
 * and versions from the "pkp_app" preferences, seeds both fields with 1, and wires the watchers
 * and buttons, which keep each field at 1 or more. The show button validates both fields and asks
 * getDataInDB to confirm the verse and load the sermon row into predication. Only then does it
 * build the Intent from those fields and the stored database settings; any failed check shows an
 * alert instead.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.FragmentReadPassageTabBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Predication;

import java.lang.ref.WeakReference;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class ReadPassageTabFragment extends Hilt_ReadPassageTabFragment {

    private static final String TAG = ReadPassageTabFragment.class.getName();

    private FragmentReadPassageTabBinding binding;
    /**
     * Cleared in onDestroyView; the dialog builder and the Intent both take their context from
     * get() on this reference.
     */
    private WeakReference<Context> mContextRef;
    private SharedPreferences mPreferences;
    private String mDbFileName;
    /**
     * Read from a preference whose key is the selected language title, so each language database
     * keeps its own version; defaults to 1.
     */
    private int mDbVersion;
    private int mCommonDbVersion;

    /**
     * Set by getDataInDB only when both rows are found, and read by clickOnButtonShow right after
     * that call to fill the Intent extras.
     */
    private Predication predication;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentReadPassageTabBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContextRef = new WeakReference<>(getContext());

        // Preferences must be loaded before the database settings are read from them. The fields
        // are then seeded with 1 before the watchers are attached, so that first setText reaches
        // no watcher.
        mPreferences = mContextRef.get().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        getDBFileNameAndDBVersionFromPreferences();
        initialiseEditTextValues();

        // set listeners
        binding.champSaisieChapitre.addTextChangedListener(clickOnEditTextChapter);
        binding.champSaisieVerset.addTextChangedListener(clickOnEditTextVerse);

        binding.buttonMineChapitre.setOnClickListener(view1 -> clickOnButtonMineChapter());
        binding.buttonPlusChapitre.setOnClickListener(view1 -> clickOnButtonPlusChapter());
        binding.buttonMineVerset.setOnClickListener(view1 -> clickOnButtonMineVerse());
        binding.buttonPlusVerset.setOnClickListener(view1 -> clickOnButtonPlusVerse());
        binding.buttonAfficher.setOnClickListener(view1 -> clickOnButtonShow());
    }

    private void getDBFileNameAndDBVersionFromPreferences() {

        if (mPreferences != null) {

            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String dbLanguage = mPreferences.getString("flag title selected", "Fran\u00e7ais");
            // The language title itself is the key, e.g. with the default "Français" the version
            // is read from the "Français" entry.
            mDbVersion = mPreferences.getInt(dbLanguage, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);

        } else {

            // default value to french
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    private final TextWatcher clickOnEditTextChapter = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            String textNumberChapter = binding.champSaisieChapitre.getText().toString();

            // An empty field is left alone while typing; the buttons and the show check handle the
            // empty case themselves.
            if (!textNumberChapter.equalsIgnoreCase("")) {

                // Only digits are expected here, and the layout keeps each field to 9 of them, so
                // the value always parses as an int.
                int numberChapter = Integer.parseInt(textNumberChapter);
                // Only an all-zero entry such as "0" or "00" reaches this branch. Replacing it
                // with "1" re-enters this watcher, which then parses 1 and stops.
                if (numberChapter < 1) {
                    binding.champSaisieChapitre.setText("1");
                }
            }
        }
    };

    private final TextWatcher clickOnEditTextVerse = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            String textNumberVerse = binding.champSaisieVerset.getText().toString();

            if (!textNumberVerse.equalsIgnoreCase("")) {

                // Same rule as the chapter field: a zero entry becomes "1", and the re-entrant
                // call sees 1 and leaves it.
                int numberVerse = Integer.parseInt(textNumberVerse);
                if (numberVerse < 1) {
                    binding.champSaisieVerset.setText("1");
                }
            }
        }
    };

    private void clickOnButtonMineChapter() {

        int numberChapter;
        String textNumberChapter = binding.champSaisieChapitre.getText().toString();

        if (textNumberChapter.equalsIgnoreCase("")) {

            binding.champSaisieChapitre.setText("1");

        } else {

            numberChapter = Integer.parseInt(textNumberChapter);
            // Decrementing stops at 1: at exactly 1 neither branch runs, so the text stays, and an
            // entry of 0 is raised to 1.
            if (numberChapter > 1) {

                binding.champSaisieChapitre.setText(String.valueOf(numberChapter - 1));

            } else if (numberChapter < 1) {

                binding.champSaisieChapitre.setText("1");
            }
        }
    }

    private void clickOnButtonPlusChapter() {

        int numberChapter;
        String textNumberChapter = binding.champSaisieChapitre.getText().toString();

        if (textNumberChapter.equalsIgnoreCase("")) {

            binding.champSaisieChapitre.setText("1");

        } else {

            numberChapter = Integer.parseInt(textNumberChapter);
            // Any value of 1 or more is incremented, e.g. 4 becomes 5; 0 is set straight to 1.
            if (numberChapter >= 1) {

                binding.champSaisieChapitre.setText(String.valueOf(numberChapter + 1));

            } else {

                binding.champSaisieChapitre.setText("1");
            }
        }
    }

    private void clickOnButtonMineVerse() {

        int numberVerset;
        String textNumberVerset = binding.champSaisieVerset.getText().toString();

        if (textNumberVerset.equalsIgnoreCase("")) {

            binding.champSaisieVerset.setText("1");

        } else {

            numberVerset = Integer.parseInt(textNumberVerset);
            // Same floor-at-1 rule as the chapter minus button, applied to the verse field.
            if (numberVerset > 1) {

                binding.champSaisieVerset.setText(String.valueOf(numberVerset - 1));

            } else if (numberVerset < 1) {

                binding.champSaisieVerset.setText("1");
            }
        }
    }

    private void clickOnButtonPlusVerse() {

        int numberVerset;
        String textNumberVerset = binding.champSaisieVerset.getText().toString();

        if (textNumberVerset.equalsIgnoreCase("")) {

            binding.champSaisieVerset.setText("1");

        } else {

            numberVerset = Integer.parseInt(textNumberVerset);
            // Same rule as the chapter plus button, applied to the verse field.
            if (numberVerset >= 1) {

                binding.champSaisieVerset.setText(String.valueOf(numberVerset + 1));

            } else {

                binding.champSaisieVerset.setText("1");
            }
        }
    }

    /**
     * Each invalid case, an empty field or a zero value, ends in the same alert; only a chapter
     * and a verse both above zero reach the database lookup.
     */
    private void clickOnButtonShow() {

        String textNumberChapter = binding.champSaisieChapitre.getText().toString();
        if (!textNumberChapter.equalsIgnoreCase("")) {

            int numberChapter = Integer.parseInt(textNumberChapter);
            if (numberChapter != 0) {

                String textNumberVerse = binding.champSaisieVerset.getText().toString();

                if (!textNumberVerse.equalsIgnoreCase("")) {

                    int numberVerse = Integer.parseInt(textNumberVerse);
                    if (numberVerse == 0) {

                        showAlertBox("Valeurs saisies incorrectes");

                    } else {

                        // getDataInDB must run first because it sets predication, which the extras
                        // below read. A false result means the verse row or the sermon row is
                        // absent, and the availability message is shown.
                        if (getDataInDB(numberChapter, numberVerse)) {

                            // ouvrir la prédication sur les bons endroits
                            Intent intent = new Intent(mContextRef.get(), SermonContentActivity.class);
                            // The chapter number goes under "position", alongside the verse
                            // number, a scroll flag and the database settings loaded from
                            // preferences.
                            intent.putExtra("position", numberChapter);
                            intent.putExtra("verse number", numberVerse);
                            intent.putExtra("scroll to", true);
                            intent.putExtra("db file name", mDbFileName);
                            intent.putExtra("db version", mDbVersion);
                            intent.putExtra("common db version", mCommonDbVersion);

                            // Chapter and title are joined by a colon, e.g. chapter "5" and title
                            // "X" give "5:X".
                            intent.putExtra("title", predication.getChapitre() + ":" + predication.getTitre());
                            intent.putExtra("sub title", predication.getSousTitre());
                            intent.putExtra("similar sermon", predication.getSimilarSermon());
                            intent.putExtra("video link", predication.getLienVideo());
                            intent.putExtra("audio link", predication.getLienAudio());
                            intent.putExtra("duration", predication.getDuree());
                            intent.putExtra("audio name", predication.getNomAudio());

                            startActivity(intent);

                        } else {

                            showAlertBox(getString(R.string.availability));
                        }
                    }

                } else {

                    showAlertBox("Valeurs saisies incorrectes");
                }

            } else {

                showAlertBox("Valeurs saisies incorrectes");
            }

        } else {

            showAlertBox("Valeurs saisies incorrectes");
        }
    }

    /**
     * Builds a cancellable dialog that carries only a message and no buttons, so the back key
     * closes it.
     */
    private void showAlertBox(String message) {

        AlertDialog.Builder a_builder = new AlertDialog.Builder(mContextRef.get());

        a_builder.setMessage(message)
                .setCancelable(true);

        AlertDialog alert = a_builder.create();
        alert.show();
    }

    /**
     * Returns true when the verse row exists for this chapter and so does the sermon row, which is
     * then kept in predication. If the verse exists but the sermon row does not, this returns
     * false.
     */
    private boolean getDataInDB(int num_chapter, int num_verse) {

        boolean isDataInDB = false;

        try {

            // Opens the database named in preferences at the stored language version for this
            // lookup only; on the normal path it is closed before returning.
            MyDataBase myDataBase = new MyDataBase(mContextRef.get(), mDbFileName, mDbVersion);

            // Both queries embed the int arguments directly. The sermon row is keyed by numero
            // equal to the chapter, and the verse row by num_pred and numero.
            String infoPredQuery = "select titre, sous_titre, similar_sermon, chapitre, lien_audio, lien_video, duree, nom_audio from predication WHERE numero = " + num_chapter;
            String infoVersetQuery = "select numero, contenu from verset where num_pred = " + num_chapter + " and numero = " + num_verse;

            Cursor cursorVerse = myDataBase.getDataInTableByRequest(infoVersetQuery);

            if (cursorVerse != null) {
                if (cursorVerse.getCount() > 0) {

                    // The sermon query runs only once the verse row has been found.
                    Cursor cursorPredInfos = myDataBase.getDataInTableByRequest(infoPredQuery);

                    if (cursorPredInfos != null) {

                        if (cursorPredInfos.getCount() > 0) {

                            cursorPredInfos.moveToFirst();
                            // Cursor columns follow the select order: 0 titre, 1 sous_titre, 2
                            // similar_sermon, 3 chapitre, 4 lien_audio, 5 lien_video, 6 duree, 7
                            // nom_audio. The constructor takes them reordered, after a leading 0:
                            // chapitre, titre, sous_titre, audio, video, an empty string,
                            // nom_audio, duree, similar_sermon.
                            predication = new Predication(0, cursorPredInfos.getString(3), cursorPredInfos.getString(0),
                                    cursorPredInfos.getString(1), cursorPredInfos.getString(4),
                                    cursorPredInfos.getString(5), "", cursorPredInfos.getString(7),
                                    cursorPredInfos.getString(6), cursorPredInfos.getString(2));
                            isDataInDB = true;
                        }

                        cursorPredInfos.close();
                    }
                }

                cursorVerse.close();
            }

            myDataBase.close();

        } catch (Exception exception) {

            // Any exception while opening or querying is logged and the method returns false,
            // which the caller reports with the availability alert.
            Log.e(TAG, "getDataInDB: ", exception);
        }

        return isDataInDB;
    }

    private void initialiseEditTextValues() {

        // Both fields start at 1, the lowest value the watchers and buttons allow.
        binding.champSaisieChapitre.setText("1");
        binding.champSaisieVerset.setText("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // mContextRef is only set in onViewCreated, so it is still null if the view is destroyed
        // before that runs.
        if (mContextRef != null)
            mContextRef.clear();
    }
}
