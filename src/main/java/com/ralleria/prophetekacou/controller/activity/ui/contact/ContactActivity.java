package com.ralleria.prophetekacou.controller.activity.ui.contact;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.ActivityContactBinding;
import com.ralleria.prophetekacou.model.Assemblee;
import com.ralleria.prophetekacou.model.Ruler;
import com.ralleria.prophetekacou.view.contact.ContactAdapter;

import java.util.ArrayList;

/**
 * Lists the assemblies of one city together with their rulers, read from the shared common
 * database.
 */
public class ContactActivity extends AppCompatActivity {
    // binding
    private ActivityContactBinding binding;

    // the name of the DB where we go take data from
    private String mDbFileName;
    // version of whole db
    private int mDbVersion;
    // version of common db
    private int mCommonDbVersion;
    // title for toolbar
    private String mTitleText;
    // city number value
    private int mVilleNumber;

    // for contact data source
    private ArrayList<Assemblee> mAssemblees;
    /**
     * Kept parallel to mAssemblees: index i of one list belongs to index i of the other, so both
     * are added together or not at all.
     */
    private ArrayList<Ruler> mRulers;
    // adapter
    private ContactAdapter mContactAdapter;
    // preferences
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // get info from bundle if exist
        getDataFromBundle();
        // set title
        binding.includeToolbarNavigation.titleView.setText(mTitleText);
        // get data from preferences
        getDataFromPreferences();
        // get data from data base
        getDataFromDB();
        // set up the recycle view
        configRecyclerView();
        // set back arrow click listener
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeButton());
    }


    /**
     * Assumes the starting intent carries extras; with none, getExtras returns null and the next
     * line throws.
     */
    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        mTitleText = bundle.getString("title", "");
        // The city number the assembly query filters on; 0 if the extra is absent.
        mVilleNumber = bundle.getInt("position", 0);
    }

    private void getDataFromPreferences() {
        // The file name and keys must match those used by the other screens.
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        String flagTitle;
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            flagTitle = mPreferences.getString("flag title selected", "Français");
            // The version is stored under the selected flag title itself, so each language
            // database has its own version key.
            mDbVersion = mPreferences.getInt(flagTitle, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }

    }

    private void getDataFromDB() {
        // initialization
        mAssemblees = new ArrayList<>();
        mRulers = new ArrayList<>();
        // connection with data base
        try {
            // The common database version selects which copy is opened; a stale version here reads
            // outdated contacts.
            MyDataBase myDB = new MyDataBase(this, "common.db", mCommonDbVersion);

            // mVilleNumber is an int, so concatenating it into the query cannot inject text.
            String requete = "SELECT * FROM assemblee WHERE num_ville = " + mVilleNumber;

            Cursor assemblee = myDB.getDataInTableByRequest(requete);

            if (assemblee != null && assemblee.getCount() > 0) {

                assemblee.moveToFirst();

                while (!assemblee.isAfterLast()) {
                    Assemblee a;
                    // Columns are read by position: name, coordinates, city and ruler number, with
                    // an optional fifth column defaulting to empty when the table has only four.
                    a = new Assemblee(assemblee.getString(0), assemblee.getString(1), assemblee.getInt(2), assemblee.getInt(3),
                            assemblee.getColumnCount() == 5 ? assemblee.getString(4) : "");

                    // One extra query per assembly, so the cost grows with the number of
                    // assemblies in the city.
                    requete = "SELECT * FROM dirigeant WHERE numero = " + a.getRulerNumber();
                    Cursor dirigeant = myDB.getDataInTableByRequest(requete);

                    if (dirigeant != null) {

                        // An assembly whose ruler row is missing is skipped entirely, keeping the
                        // two lists aligned.
                        if (dirigeant.getCount() > 0) {
                            dirigeant.moveToFirst();
                            String[] contacts = {dirigeant.getString(2), dirigeant.getString(3)};
                            // Column 6 is passed before column 5, so the constructor order differs
                            // from the table order.
                            Ruler r = new Ruler(dirigeant.getInt(0), dirigeant.getString(1), contacts, dirigeant.getString(4), dirigeant.getString(6),
                                    dirigeant.getString(5));

                            mRulers.add(r);
                            mAssemblees.add(a);
                        }

                        // Each ruler cursor is closed inside the loop, the assembly cursor after it.
                        dirigeant.close();
                    }

                    assemblee.moveToNext();

                }

            }
            if (assemblee != null) assemblee.close();
            myDB.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configRecyclerView() {
        mContactAdapter = new ContactAdapter(mAssemblees, mRulers, new ContactAdapter.ContactListener() {
            @Override
            public void clickOnYouTubeButton(Ruler r, int position) {
                // start YouTube for link take from ruler
                Uri link = Uri.parse(r.getYouTubePageLink());
                Intent i = new Intent(Intent.ACTION_VIEW, link);
                startActivity(i);
            }

            @Override
            public void clickOnFaceBookButton(Ruler r, int position) {
                // start FaceBook for link take from ruler
                Uri link = Uri.parse(r.getFaceBookPageLink());
                Intent i = new Intent(Intent.ACTION_VIEW, link);
                startActivity(i);
            }

            @Override
            public void clickOnGPSCoordinateButton(Assemblee a, int position) {
                // start map with given gps coordinates and name as label given from assemblee
                Uri link = Uri.parse(String.format("geo:%s?q=%s", a.getGpsCoordinate(), Uri.parse(a.getGpsCoordinate() + "(" + a.getName() + ")")));
                Intent i = new Intent(Intent.ACTION_VIEW, link);
                startActivity(i);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mContactAdapter);
    }

    private void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // start home activity in a fresh task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
