/*
 * Lists the assemblies of one city together with the leader of each. onCreate reads the title and
 * city number from the intent extras, then the database settings from the pkp_app preferences. It
 * loads assemblies and their leaders from common.db into two parallel lists and hands both to an
 * AssembleeAdapter. The steps must run in that order: the query needs the city number and
 * common.db version, and the adapter needs the filled lists. Row buttons open YouTube, Facebook or
 * a map through ACTION_VIEW intents.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.databinding.ActivityAssembleeBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;
import com.ralleria.prophetekacou.view.HomeActivity;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Activity de la liste des assemblées de Prophètes, dans la ville selectionnée par l'utilisateur.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class AssembleeActivity extends Hilt_AssembleeActivity {

    private final static String TAG = AssembleeActivity.class.getName();

    private ActivityAssembleeBinding binding;
    /**
     * Index-aligned with mRulers, so the ruler at index i leads the assembly at index i;
     * getDataFromDB adds to both lists together to keep this true.
     */
    private ArrayList<Assemblee> mAssemblees;
    private ArrayList<Ruler> mRulers;
    private AssembleeAdapter mAssembleeAdapter;
    private String mTitleText;
    private int mVilleNumber;  // Le numero de la ville d'assemblee à rechercher
    private SharedPreferences mPreferences;
    private int mCommonDbVersion, mDbVersion;
    private String mDbFileName; //Base de Données en cours

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAssembleeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromBundle();
        binding.includeToolbarNavigation.titleView.setText(mTitleText);
        getDataFromPreferences();
        getDataFromDB(); // get the lists from the DataBase
        configRecyclerView();

        //Check goBack
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view ->
                getOnBackPressedDispatcher().onBackPressed());
        //Check if the user touch the home Button
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeButton());

    }

    /**
     * Method to get the data from the main activity
     */
    private void getDataFromBundle() {
        // Extras are read without a null check, so the starting intent must carry them.
        Bundle bundle = getIntent().getExtras();

        // Title
        mTitleText = bundle.getString("title", "");
        // The city number arrives under the key position and defaults to 0 when it is missing.
        mVilleNumber = bundle.getInt("position", 0);
    }


    /**
     * Method to get the Database data and preferences data
     */
    private void getDataFromPreferences() {
        mPreferences = getSharedPreferences("pkp_app",
                Context.MODE_PRIVATE);

        if (mPreferences != null) {

            // The database version is stored under a key equal to the selected flag title; with
            // the default title Français the lookup becomes getInt("Français", 1).
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            //get the flag selected to use.
            String flagChoose = mPreferences.getString("flag title selected", "Français");
            //Get the flag version
            mDbVersion = mPreferences.getInt(flagChoose, 1);
            mCommonDbVersion = mPreferences.getInt("common db version",
                    1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    /**
     * Methode utilisee pour rechercher les données de la ville selectionnee dans
     * la DataBase.
     */
    private void getDataFromDB() {
        MyDataBase commonDb;

        mAssemblees = new ArrayList<>();
        mRulers = new ArrayList<>();

        try {
            // Both tables queried below are read from common.db, so one connection serves the
            // whole loop.
            commonDb = new MyDataBase(this, "common.db", mCommonDbVersion);
            String request = "SELECT * FROM assemblee WHERE num_ville = " + mVilleNumber;
            Cursor cursor = commonDb.getDataInTableByRequest(request);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                Assemblee assemblee;
                Ruler ruler;

                while (!cursor.isAfterLast()) {
                    // Column 4 is read only when the row has exactly five columns; any other
                    // column count gives an empty string.
                    assemblee = new Assemblee(cursor.getString(0), cursor.getString(1),
                            cursor.getInt(2), cursor.getInt(3),
                            cursor.getColumnCount() == 5 ? cursor.getString(4) : "");

                    String[] tels;
                    request = "SELECT * FROM dirigeant WHERE numero = " +
                            assemblee.getRulerNumber();
                    Cursor cursorRuler = commonDb.getDataInTableByRequest(request);
                    if (cursorRuler != null) {
                        if (cursorRuler.getCount() > 0) {
                            cursorRuler.moveToFirst();
                            tels = new String[]{cursorRuler.getString(2),
                                    cursorRuler.getString(3)};
                            // Columns 2 and 3 give the phone numbers, and the last two arguments
                            // read column 6 before column 5.
                            ruler = new Ruler(cursorRuler.getInt(0), cursorRuler.getString(1),
                                    tels,
                                    cursorRuler.getString(4),
                                    cursorRuler.getString(6),
                                    cursorRuler.getString(5)
                            );

                            // An assembly is added only together with its leader, so an assembly
                            // without a dirigeant row is dropped and both lists keep the same
                            // length.
                            mRulers.add(ruler);
                            mAssemblees.add(assemblee);
                        }
                        cursorRuler.close();
                    }
                    cursor.moveToNext();
                }
            }
            if (cursor != null) cursor.close();
            commonDb.close();

        } catch (Exception e) {
            // On failure the lists keep the pairs added so far, still aligned, and the activity
            // shows them.
            Log.e(TAG, "getDataFromDB: ", e);
        }


    }


    /**
     * Method to config the adapter and recyclerView for the main content
     */
    private void configRecyclerView() {
        mAssembleeAdapter = new AssembleeAdapter(mAssemblees, mRulers,
                new AssembleeAdapter.ContactListener() {

                    @Override
                    public void clickOnYouTubeButton(Ruler ruler, int position) {
                        Uri uri = Uri.parse(ruler.getYouTubePageLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                    @Override
                    public void clickOnFaceBookButton(Ruler ruler, int position) {
                        Uri uri = Uri.parse(ruler.getFaceBookPageLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                    @Override
                    public void clickOnGPSCoordinateButton(Assemblee assemblee, int position) {
                        // Builds a geo URI from the coordinate string and the name: coordinate
                        // 5.3,-4.0 and name A give geo:5.3,-4.0?q=5.3,-4.0(A).
                        String label = assemblee.getGpsCoordinate() + "(" + assemblee.getName() + ")";
                        Uri uri = Uri.parse("geo:" + assemblee.getGpsCoordinate() + "?q="
                                + Uri.parse(label));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAssembleeAdapter);

    }

    /**
     * Method to go to the home activity
     */
    private void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before HomeActivity starts,
        // so back does not return here; finish also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
