package com.ralleria.prophetekacou.view.contact;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityPaysDetailsBinding;
import com.ralleria.prophetekacou.view.HomeActivity;
import com.ralleria.prophetekacou.view.contact.apotre.ApotreFragment;
import com.ralleria.prophetekacou.view.contact.assemblee.VilleFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows the assemblies or apostles of one country, chosen by its initial, in a fragment switched
 * by the bottom navigation.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class PaysDetailsActivity extends Hilt_PaysDetailsActivity {


    // FOR DATA
    // Database
    /**
     * Db name: "matth25v6_fr.db" (lg_db including extension)
     */
    private String mDbFileName;
    /**
     * version of the language database's name
     */
    private int mDbVersion;
    /**
     * version of the common database's name
     */
    private int mCommonDbVersion;
    // Extra
    private String mTitleText = "";
    // shared preferences
    private SharedPreferences mPreferences;


    // FOR UI
    private ActivityPaysDetailsBinding binding;
    // Data
    private String mInitialPays = "FR";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaysDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the title is set, since mTitleText is filled from the intent extras
        // here.
        getDataFromBundle();

        binding.includeToolbarNavigation.titleView.setText(mTitleText);

        // Must run before any fragment is built, because the fragments receive the db file name
        // and versions read here.
        getDataFromPreferences();

        // on below line we are initializing our bottom nav view.
        BottomNavigationView bottomNav = binding.bottomNav;
        bottomNav.setOnNavigationItemSelectedListener(btNavListener);

        // by default fragment for Assembly view
        updateFragment(new VilleFragment(mDbFileName, mCommonDbVersion, mInitialPays));

        // back image
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // home image
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeImage());
    }


    /**
     * Get data from bundle.
     */
    private void getDataFromBundle(){
        if (getIntent().getExtras() != null) {
            mTitleText = getIntent().getExtras().getString("title", "");
            // Falls back to "FR" when the extra is absent, matching the field default.
            mInitialPays = getIntent().getExtras().getString("initial", "FR");
        }
    }

    /**
     * Get data from preferences.
     */
    private void getDataFromPreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        if(mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitle = mPreferences.getString("flag title selected", "Fran\u00e7ais");
            // The language db version is stored under a key equal to the selected flag title, so
            // renaming a title loses its version.
            mDbVersion = mPreferences.getInt(flagTitle, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
        } else {
            //default values
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    private void updateFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace discards whatever fragment was shown, so each tab switch creates a fresh
        // fragment.
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }


    // in below line we are creating our bottom
    // navigation click listener.
    private final BottomNavigationView.OnNavigationItemSelectedListener btNavListener = item -> {
        // below line is to check the selected
        // item from our id of item.
        Fragment selectedfragment = null;
        // An id outside the two cases leaves selectedfragment null and it is still passed to
        // updateFragment.
        switch (item.getItemId()) {
            case R.id.nav_assembly:
                // method to update the selected item fragment.
                selectedfragment = new VilleFragment(mDbFileName, mCommonDbVersion, mInitialPays);
                break;

            case R.id.nav_apostle:
                // method to update the selected item fragment.
                selectedfragment = new ApotreFragment(mDbFileName, mDbVersion, mCommonDbVersion, mInitialPays);
                break;
        }

        updateFragment(selectedfragment);
        return true;
    };


    private void clickOnHomeImage() {
        Intent intent = new Intent(PaysDetailsActivity.this, HomeActivity.class);
        // Clears the whole task so Home becomes the only activity and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


}
