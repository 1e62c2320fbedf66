/*
 * Shows a sorted list of flags for one language group, chosen by the "flag type" intent extra, and
 * routes the user on from a tapped flag. onCreate reads the extra, builds the flag list, then
 * builds the adapter from that list. A click stores the flag's database name and title in fields,
 * which checkDBFileAndOpenNextActivity then reads. If either database file is missing, the click
 * leads to the update screen. Otherwise the choice is saved to shared preferences and the
 * navigation screen replaces this one.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityOtherFlagBinding;
import com.ralleria.prophetekacou.model.Flag;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.FlagAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class OtherFlagActivity extends AppCompatActivity {

    /**
     * Built once by initAndPopFlags and handed straight to the adapter, so it must exist before
     * configureRecyclerView runs.
     */
    private ArrayList<Flag> mFlags;
    private String flagType;
    /**
     * Written by the adapter's click callback just before checkDBFileAndOpenNextActivity reads
     * them; they hold the last tapped flag.
     */
    private String mDbFileName, mTitle;
    private SharedPreferences mPreferences;
    private ActivityOtherFlagBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOtherFlagBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        // Must run before initAndPopFlags, whose switch depends on flagType; with no extras at
        // all, flagType stays unset.
        getBundleData();
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.othersLanguage));

        // Has to come before configureRecyclerView, because the adapter is created with mFlags.
        initAndPopFlags();

        configureRecyclerView();

        configSharePreferences();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view1 -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view1 -> clickOnHomeButton());

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same key as the incoming intent extra.
        outState.putString("flag type", flagType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        flagType = savedInstanceState.getString("flag type");
    }

    private void configSharePreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void getBundleData() {
        Bundle extra = getIntent().getExtras();
        if(extra != null) {
            // The fallback "other" matches no case in initAndPopFlags, so it yields an empty list.
            flagType = extra.getString("flag type", "other");
        }
    }

    private void configureRecyclerView(){

        FlagAdapter adapter = new FlagAdapter(mFlags, flag -> {

            mDbFileName = flag.getDbName();
            mTitle = flag.getName();

            checkDBFileAndOpenNextActivity();

        });

        binding.rvOtherFlag.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOtherFlag.setAdapter(adapter);
    }

    private void checkDBFileAndOpenNextActivity() {
        // Both the flag's own database and "common.db" must be present. For example, if the tapped
        // flag's file exists but common.db does not, the update screen opens instead of
        // navigation.
        if(!FileUtils.dbFileExist(this, mDbFileName) || !FileUtils.dbFileExist(this,"common.db"))
            openUpdateFlagActivity();
        else lunchNavigationActivity(mTitle);
    }

    private void openUpdateFlagActivity() {
        Intent intent = new Intent(this, UpdateFlagActivity.class);
        // Sends the enum constant as a string; UpdateFlagActivity turns it back into a ToUpdate
        // with valueOf.
        intent.putExtra("flag type", ToUpdate.OTHER.toString());
        intent.putExtra("flag title selected", mTitle);
        startActivity(intent);
    }

    private void lunchNavigationActivity(String flagTitle) {
        // Saves the chosen file name and title in the "pkp_app" preferences before leaving, using
        // two separate edits that are each applied asynchronously.
        mPreferences.edit().putString("db file name", mDbFileName).apply();
        mPreferences.edit().putString("flag title selected", flagTitle).apply();
        Intent nextActivityIntent = new Intent(OtherFlagActivity.this, NavigationActivity.class);
        // Finishing before starting the next activity takes this screen off the back stack, so
        // back from navigation does not return here.
        finish();
        startActivity(nextActivityIntent);
    }

    private void initAndPopFlags(){
        mFlags = new ArrayList<>();

        String[] flagList;
        // Maps a group key to a string-array resource; any other key gives an empty array and so
        // an empty list.
        switch (flagType){
            case "arabic" :
                flagList = getResources().getStringArray(R.array.arabe_flag);
                break;

            case "european_flag" :
                flagList = getResources().getStringArray(R.array.european_flag);
                break;

            case "hindi" :
                flagList = getResources().getStringArray(R.array.inde_flag);
                break;

            case "mandarin" :
                flagList = getResources().getStringArray(R.array.mandarin_flag);
                break;

            case "african_flag" :
                flagList = getResources().getStringArray(R.array.african_flag);
                break;

            default: flagList = new String[0];
                break;
        }

        for( String flagName : flagList ){
            mFlags.add(new Flag(flagName));
        }
        // Sorts by Flag's natural ordering, which requires Flag to be Comparable.
        Collections.sort(mFlags);
    }

    @Override
    public void onBackPressed() {
        // Back is blocked with a toast while the downloading card is shown.
        if(binding.cardViewDownloading.getRoot().getVisibility() == View.VISIBLE){
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
        else super.onBackPressed();
    }


    private void clickOnHomeButton(){
        Intent intent = new Intent(OtherFlagActivity.this, HomeActivity.class);
        // These flags clear the current task, so home becomes the only activity left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
