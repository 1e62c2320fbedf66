/*
 * Shows, for one country, a list of ministers and a searchable list of cities read from a local
 * database file, and opens a contact screen for the chosen city. onCreate fixes the order of
 * steps. The country code and title come from the launching intent and the database file name and
 * version from shared preferences; only then are both tables queried, and each result list goes to
 * its adapter straight after. The search box filters the city list on every keystroke, while the
 * minister list stays as loaded.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.adapter.contact.MinistryAdapter;
import com.ralleria.prophetekacou.controller.adapter.contact.VilleAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.controller.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.model.Ministre;
import com.ralleria.prophetekacou.model.Ville;

import java.util.ArrayList;
import java.util.Collections;

public class VilleActivity extends AppCompatActivity {

    /////// FIELDS ///////

    // FOR VIEW //
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewApo) RecyclerView mRecyclerViewApo;
    @BindView(R.id.searchView) SearchView mSearchView;
    @BindView(R.id.titleView) TextView mTextView;

    // FOR DATA //
    private VilleAdapter mVilleAdapter;
    private MinistryAdapter mMinistryAdapter;
    /**
     * Full city list read once at start; the search listener filters from it and never reassigns
     * it, though it sorts it in place.
     */
    private ArrayList<Ville> mVilles;
    private ArrayList<Ministre> mMinistres;
    private String mTitleText, mInitialPays;
    private SharedPreferences mPreferences;
    private String mDbFileName;
    private int mDbVersion;


    ///////  LIFE CYCLE ///////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ville);
        // Binding must come before any use of the view fields, which stay null until then.
        ButterKnife.bind(this);

        this.getDataFromBundle();
        mTextView.setText(mTitleText);
        // Preferences must be read before the queries below, since they pick the database file and
        // version.
        this.getDataFromPreferences();

        this.getMinistryFromDB();
        // Each config step wraps the list just filled, so a query must run before its adapter is
        // built; a failed query leaves an empty list, not null.
        this.configRecyclerViewApo();

        this.getVilleFromDB();
        this.configRecyclerView();

        this.addListenerToSearchView();
    }


    ///////  ACTIONS ///////

    @OnClick(R.id.backArrowImage)
    public void clickOnBackButton() {
        this.onBackPressed();
    }

    @OnClick(R.id.homeImage)
    public void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so HomeActivity becomes its
        // only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    ///////  ALGORITHMIC ///////

    private void getDataFromBundle() {
        Bundle extras = getIntent().getExtras();
        // Missing keys fall back to an empty title and the country code "FR".
        mTitleText = extras.getString("title", "");
        mInitialPays = extras.getString("initial", "FR");
    }

    private void getDataFromPreferences() {
        mPreferences = this.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String language = mPreferences.getString("flag title selected", "Français");
            // The selected language title is itself the key for the version: with no stored title
            // the lookup is getInt("Français", 1), giving 1 unless a version was saved under that
            // key.
            mDbVersion = mPreferences.getInt(language, 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }


    /////// GESTION DATA FOR MINISTRY //////
    private void getMinistryFromDB() {

        mMinistres = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(this, mDbFileName, mDbVersion);

            // Double quotes are doubled so the country code stays inside the SQL string literal
            Cursor cursor = myDataBase.getDataInTableByRequest("SELECT * FROM ministre WHERE sigle_pays = \"" + mInitialPays.replace("\"", "\"\"") + "\"");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Columns 2 and 3 form the demography pair, column 4 is passed as is, and
                    // column 5 holds the charge number used to look up the title.
                    String[] demography = new String[]{cursor.getString(2), cursor.getString(3)};
                    Cursor cursor2 = myDataBase.getDataInTableByRequest("SELECT titre FROM charge WHERE numero = " + cursor.getInt(5));
                    if (cursor2 != null && cursor2.getCount() > 0) {
                        cursor2.moveToFirst();
                        // The name is the charge title, a space, then column 1; a minister whose
                        // charge number has no row in charge is skipped.
                        Ministre ministre = new Ministre(cursor.getInt(0), cursor2.getString(0) + " " + cursor.getString(1), demography, cursor.getString(4), cursor.getInt(5), mInitialPays);
                        mMinistres.add(ministre);

                    }
                    // Each inner cursor is closed on every pass, so at most one extra cursor is
                    // open at a time.
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            myDataBase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /////// CONFIG ///////
    private void configRecyclerViewApo() {
        this.mMinistryAdapter = new MinistryAdapter(mMinistres);
        this.mRecyclerViewApo.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerViewApo.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        this.mRecyclerViewApo.setAdapter(mMinistryAdapter);
    }

    private void configRecyclerView() {
        this.mVilleAdapter = new VilleAdapter(mVilles, new VilleAdapter.VilleListener() {
            @Override
            public void clickOnItemView(Ville ville, int position) {
                // The city's number travels under the key "position", with its name under "title".
                Intent intent = new Intent(VilleActivity.this, ContactActivity.class);
                intent.putExtra("position", ville.getNumber());
                intent.putExtra("title", ville.getName());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        mRecyclerView.setAdapter(mVilleAdapter);
    }

    /////// GESTION DATA FOR VILLE /////////////////////////////////////////////////////////
    private void getVilleFromDB() {

        mVilles = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(this, mDbFileName, mDbVersion);

            // Double quotes are doubled so the country code stays inside the SQL string literal
            Cursor cursor = myDataBase.getDataInTableByRequest("SELECT * FROM ville WHERE sigle_pays = \"" + mInitialPays.replace("\"", "\"\"") + "\"");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Ville ville = new Ville(cursor.getInt(0), cursor.getString(1), mInitialPays);
                        mVilles.add(ville);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                // Sorting uses the natural order of Ville and runs only when the cursor was
                // non-null.
                Collections.sort(mVilles);
            }
            myDataBase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addListenerToSearchView() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ArrayList<Ville> villes = new ArrayList<>();
                // Empty text restores the whole list. Otherwise matching is a case-insensitive
                // substring test: the query "AB" keeps a city named "Xabec" but drops "Xbac".
                if (newText.equalsIgnoreCase("")) {
                    Collections.sort(mVilles);
                    mVilleAdapter.setVilles(mVilles);
                    mVilleAdapter.notifyDataSetChanged();
                } else {
                    for (Ville ville : mVilles) {
                        if (ville.getName().toLowerCase().contains(newText.toLowerCase())) {
                            villes.add(ville);
                        }
                    }
                    Collections.sort(villes);
                    mVilleAdapter.setVilles(villes);
                    mVilleAdapter.notifyDataSetChanged();
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
    }
}
