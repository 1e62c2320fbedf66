/*
 * Hosts two tabs for one country: a bottom navigation bar swaps the frame between a city fragment
 * and an apostle fragment, each created fresh with the country initial and database settings.
 * Title and initial come from the launching intent, with defaults set in the instance initializer.
 * The database file name and versions come from shared preferences. Both sources are read in
 * onCreate before the first fragment is built, because the fragments receive those values as
 * arguments.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.activity.ui.contact.apotre.ApotreFragment;
import com.ralleria.prophetekacou.controller.activity.ui.contact.ville.VilleFragment;
import com.ralleria.prophetekacou.databinding.ActivityTabVilleBinding;

public class TabVilleActivity extends AppCompatActivity {
    // binding
    private ActivityTabVilleBinding binding;

    // local data
    private String mTitleText;
    private String mInitialPays;
    // preferences
    private SharedPreferences mPreferences;

    // the name of the DB where we go take data from
    private String mDbFileName;
    // version of whole db
    private int mDbVersion;
    // version of common db
    private int mCommonDbVersion;

    // listener for BottomNavigationView
    private BottomNavigationView.OnNavigationItemSelectedListener btNavListener = item -> {
        // The listener reads the fields when an item is selected, so it sees the values onCreate
        // loaded; only the apostle tab also gets the full database version.
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_assembly:
                fragment = VilleFragment.newInstance(mDbFileName, mCommonDbVersion, mInitialPays);
                break;
            case R.id.nav_apostle:
                fragment = ApotreFragment.newInstance(mDbFileName, mDbVersion, mCommonDbVersion, mInitialPays);
                break;
        }

        updateFragment(fragment);

        // Returning true lets the bottom bar show the tapped item as selected.
        return true;
    };

    {
        // Defaults used when the activity is started without extras.
        mTitleText = "";
        mInitialPays = "FR";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding
        binding = ActivityTabVilleBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // get data from bundle if exist
        getDataFromBundle();
        // set title
        binding.includeToolbarNavigation.titleView.setText(mTitleText);
        // get data from preferences
        getDataFromPreferences();
        binding.bottomNav.setOnNavigationItemSelectedListener(btNavListener);
        // set the first fragment
        updateFragment(VilleFragment.newInstance(mDbFileName, mCommonDbVersion, mInitialPays));

        // set back arrow click listener
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeImage());
    }

    // private methods

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitleText = bundle.getString("title", "");
            mInitialPays = bundle.getString("initial", "FR");
        }
    }

    private void getDataFromPreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        String flagTitle;
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            flagTitle = mPreferences.getString("flag title selected", "Français");
            // The per-language database version is stored under the selected flag title itself, so
            // the title read above is used as the key; the version is 1 when absent.
            mDbVersion = mPreferences.getInt(flagTitle, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }

    }

    private void updateFragment(Fragment fragment) {
        // Each replace drops the previous tab's fragment and nothing is added to the back stack,
        // so the back arrow leaves the activity rather than returning to the earlier tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    private void clickOnHomeImage() {
        // Clearing the task leaves the home screen as the only activity, so back from there will
        // not return here.
        Intent intent = new Intent(this, HomeActivity.class);
        // start home activity in a fresh task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }
}
