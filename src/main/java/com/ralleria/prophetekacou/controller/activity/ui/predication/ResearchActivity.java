/*
 * Runs a text search over verses, lists the matches and opens the matching sermon when one is
 * tapped. On creation it reads from the "pkp_app" preferences the database file name, the database
 * versions, the last result list (stored as Gson JSON) and the last query, then builds the list
 * adapter from them. Submitting a query empties the list, shows a progress bar and starts
 * SearchInDB, whose callback updateView puts in the new verses and result count. Before leaving by
 * back, home, a result tap or state saving, the verses and query are written back to the
 * preferences for the next onCreate.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetekacou.controller.asyncTask.SearchInDB;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.ActivityResearchBinding;
import com.ralleria.prophetekacou.model.TypeAudio;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.predication.ResearchAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ResearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private ActivityResearchBinding binding;
    private ResearchAdapter mResearchAdapter;
    /**
     * Replaced as a whole by getDataInPreferences and updateView, so the adapter only sees a new
     * list after setVerses, as updateView does.
     */
    private ArrayList<Verse> mVerses;
    private String mRegex;
    private MyDataBase mMyDataBase;
    private SharedPreferences mSharedPreferences;
    private String mDbFileName;
    /**
     * mDbVersion is read from a preference whose key is the selected flag title; mCommonDbVersion
     * is only passed on to the reading screen.
     */
    private int mDbVersion, mCommonDbVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mVerses = new ArrayList<>();
        if (savedInstanceState != null) {
            String data = savedInstanceState.getString("regex");
            if (data != null) mRegex = data;
        }

        binding.includeToolbarNavigation.titleView.setText(getString(R.string.titleResearchNav));

        // Must run before the query setup and configRecycleView, because both read mVerses and
        // mRegex loaded here.
        getDataInPreferences();

        binding.searchView.setIconifiedByDefault(false);
        // mRegex is never null here: getDataInPreferences always overwrites it with the stored
        // "regex" value, defaulting to "". A regex kept in savedInstanceState is therefore
        // replaced by the preference value, so the query shown is the last one saved by
        // saveInPreferences, which onSaveInstanceState also calls.
        if (mRegex.isEmpty()) {
            binding.searchView.setQueryHint(getString(R.string.queryHintSearchView));
        } else {
            binding.searchView.setQuery(mRegex, false);
        }
        binding.searchView.setOnQueryTextListener(this);

        configRecycleView();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeImage());
    }

    private void saveInPreferences() {
        // Returns without saving when the preferences were never loaded.
        if (mSharedPreferences == null) return;

        // saving verses
        Gson gson = new Gson();
        // The whole list is serialized; an empty list becomes "[]".
        String stringVerses = gson.toJson(mVerses);
        mSharedPreferences.edit().putString("verses parcelable", stringVerses).apply();

        // saving regex
        mSharedPreferences.edit().putString("regex", mRegex).apply();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Bundle keeps null strings, but writing "" keeps the restored value consistent with the
        // "" default used in getDataInPreferences. The search and its results also go to the
        // preferences, which onCreate reads back after the bundle.
        saveInPreferences();
        outState.putString("regex", mRegex == null ? "" : mRegex);
        super.onSaveInstanceState(outState);
    }

    private void getDataInPreferences() {
        mSharedPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        if (mSharedPreferences != null) {
            mDbFileName = mSharedPreferences.getString("db file name", "matth25v6_fr.db");

            String flagTitle = mSharedPreferences.getString("flag title selected", "Fran\u00e7ais");
            // The version is looked up under the language title itself, so with nothing stored the
            // key is "Français" and the version is 1.
            mDbVersion = mSharedPreferences.getInt(flagTitle, 1);

            mCommonDbVersion = mSharedPreferences.getInt("common db version", 1);

            // mVerses
            Gson gson = new Gson();
            // The current empty list, serialized as "[]", is the default, so on first run fromJson
            // gives an empty ArrayList rather than null.
            String serialized = gson.toJson(mVerses);
            String versesJson = mSharedPreferences.getString("verses parcelable", serialized);
            Type type = new TypeToken<ArrayList<Verse>>() {
            }.getType();
            mVerses = gson.fromJson(versesJson, type);

            // mRegex
            mRegex = mSharedPreferences.getString("regex", "");

        } else {
            // Same defaults as the getString and getInt fallbacks above.
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    private void configRecycleView() {
        // The switch state is taken once here; updateView passes it again through setSimpleSearch
        // after each search.
        mResearchAdapter = new ResearchAdapter(mVerses, mRegex, binding.switchView.isChecked(),
                (verse, position) -> openReadActivity(verse));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mResearchAdapter);
    }

    private void openReadActivity(Verse verse) {
        // Saved first so that coming back to this screen restores the same results and query.
        saveInPreferences();
        try {
            Intent intent = new Intent(this, ReadPredicationActivity.class);

            mMyDataBase = new MyDataBase(this, mDbFileName, mDbVersion);

            // Column indexes used below follow this SELECT order: 0 titre, 1 sous_titre, 2
            // similar_sermon, 3 chapitre, 4 lien_audio, 5 lien_video, 6 duree, 7 nom_audio.
            String request = "SELECT titre, sous_titre, similar_sermon, chapitre, lien_audio, lien_video, duree, nom_audio"
                    + " FROM predication WHERE numero = " + verse.getSermonNumber();
            Cursor cursor = mMyDataBase.getDataInTableByRequest(request);

            Uri uri = null;
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    cursor.moveToFirst();

                    // audio Uri
                    if (cursor.getString(7) != null) {
                        // The lookup used depends on the SDK level; uri stays null when no row
                        // matches or nom_audio is null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            uri = FileUtils.getAudioUriFromEMD(this, TypeAudio.SERMON, cursor.getString(7));
                        } else {
                            uri = FileUtils.getAudioUriFromEFD(this, TypeAudio.SERMON, cursor.getString(7));
                        }
                    }

                    // Chapter and title are joined with a colon, so chapitre "5" and titre "X"
                    // give "5:X".
                    intent.putExtra("title", cursor.getString(3) + ":" + cursor.getString(0));
                    intent.putExtra("sub title", cursor.getString(1));
                    intent.putExtra("similar sermon", cursor.getString(2));
                    intent.putExtra("video link", cursor.getString(5));
                    intent.putExtra("audio link", cursor.getString(4));
                    intent.putExtra("duration", cursor.getString(6));
                    intent.putExtra("audio name", cursor.getString(7));
                }

                cursor.close();
            }

            // Closed before starting the next screen; the row's values are already copied into the
            // extras.
            if (mMyDataBase != null) mMyDataBase.close();

            // These extras are set even when no row matched, so the reading screen still gets the
            // sermon and verse numbers.
            intent.putExtra("position", verse.getSermonNumber());
            intent.putExtra("verse number", verse.getNumber());
            intent.putExtra("scroll to", true);
            intent.putExtra("db file name", mDbFileName);
            intent.putExtra("db version", mDbVersion);
            intent.putExtra("common db version", mCommonDbVersion);
            intent.putExtra("local path", uri != null ? uri.toString() : null);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_access_db, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String regex) {
        // Cleared in place, so the adapter, which holds this same list after updateView, empties
        // at once while the search runs.
        mVerses.clear();
        mResearchAdapter.notifyDataSetChanged();
        binding.progressBar.setVisibility(View.VISIBLE);
        this.mRegex = regex;
        SearchInDB searchInDB = new SearchInDB(this, this::updateView);
        // All arguments go as strings, with the switch state as "true" or "false".
        searchInDB.execute(regex, String.valueOf(binding.switchView.isChecked()), String.valueOf(mDbVersion),mDbFileName);
        binding.searchView.clearFocus();
        return true;
    }

    private void updateView(ArrayList<Verse> verses, String regex, int resultSize) {
        // A count of -1 hides the label; otherwise the plural resource picks the form, e.g. 1
        // gives the singular, and the number is shown in bold.
        if (resultSize == -1) binding.resultSizeView.setVisibility(View.INVISIBLE);
        else {
            binding.resultSizeView.setVisibility(View.VISIBLE);
            binding.resultSizeView.setText(getResources().getQuantityString(R.plurals.resultNumber, resultSize, resultSize));
            binding.resultSizeView.setBoldStyleOn(String.valueOf(resultSize));
        }
        binding.progressBar.setVisibility(View.GONE);
        mResearchAdapter.setRegex(regex);
        // The adapter receives this same reference, so a later clear in onQueryTextSubmit empties
        // both.
        mVerses = verses;
        mResearchAdapter.setVerses(mVerses);
        mResearchAdapter.setSimpleSearch(binding.switchView.isChecked());
        mResearchAdapter.notifyDataSetChanged();
    }

    private void clickOnHomeImage() {
        saveInPreferences();
        Intent intent = new Intent(this, HomeActivity.class);
        // These flags clear the task, so HomeActivity starts as the only activity and finish ends
        // this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Returning false keeps the default handling; the search runs only on submit.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Saved before super, which finishes the activity.
        saveInPreferences();
        super.onBackPressed();
    }
}
