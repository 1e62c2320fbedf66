/*
 * Lists the languages of one flag group and opens the one the user picks. onCreate reads the group
 * from the intent, fills and sorts mFlags from the matching string array, and shows them. A tap
 * stores the flag's database file name and title, then opens NavigationActivity when both that
 * database and common.db exist, or UpdateFlagActivity to fetch them. The choice is saved in the
 * "pkp_app" preferences, where NavigationActivity reads the title back.
 */
package com.ralleria.prophetekacou.view;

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
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import java.util.ArrayList;
import java.util.Collections;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class OtherFlagActivity extends Hilt_OtherFlagActivity {

    private ActivityOtherFlagBinding binding;

    private SharedPreferences mPreferences;
    private String flagType;
    private ArrayList<Flag> mFlags;

    private String mTitle;
    private String mDbFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOtherFlagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initAndPopFlags, which switches on flagType.
        getBundleData();

        configViews();
        initAndPopFlags();
        configureRecyclerView();
        configSharePreferences();

        // Back is refused with a toast while the downloading card is visible.
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> {
            if (binding.cardViewDownloading.getRoot().getVisibility() != View.VISIBLE){
                getOnBackPressedDispatcher().onBackPressed();
            }
            else {
                Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
            }
        });
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeButton());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same "flag type" key the intent uses.
        outState.putString("flag type", flagType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Get savedInstanceState data
        flagType = savedInstanceState.getString("flag type");
    }

    private void configViews() {
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.othersLanguage));
    }

    private void configSharePreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives "other", which matches no case in initAndPopFlags, so the list
            // stays empty.
            flagType = extras.getString("flag type", "other");
        }
    }

    private void configureRecyclerView() {
        // The click stores the file name and title in fields, which checkDBFileAndOpenNextActivity
        // and the methods it calls read.
        FlagAdapter mFlagAdapter = new FlagAdapter(mFlags, (Flag flag) -> {

            mDbFileName = flag.getDbName();
            mTitle = flag.getName();

            checkDBFileAndOpenNextActivity();
        });
        binding.rvOtherFlag.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOtherFlag.setAdapter(mFlagAdapter);
    }

    private void checkDBFileAndOpenNextActivity() {
        // Check if db file exist
        if (FileUtils.dbFileExist(this, mDbFileName) && FileUtils.dbFileExist(this, "common.db")) {
            lunchNavigationActivity(mTitle);
        }
        else {
            openUpdateFlagActivity();
        }
    }

    private void openUpdateFlagActivity() {
        Intent intent = new Intent(this, UpdateFlagActivity.class);
        // Pass flag type to update in UpdateFlagActivity
        intent.putExtra("flag type", ToUpdate.OTHER.toString());
        // Passes the title under the same key NavigationActivity later reads from preferences.
        intent.putExtra("flag title selected", mTitle);
        startActivity(intent);
    }

    private void lunchNavigationActivity(String title) {
        // Save user data choices in the preferences
        mPreferences.edit().putString("db file name", mDbFileName).apply();
        // Both values are saved before leaving; apply writes them in the background.
        mPreferences.edit().putString("flag title selected", title).apply();

        // Go navigationActivity
        Intent i = new Intent( this, NavigationActivity.class);
        // Finishing drops this screen from the back stack, so back from NavigationActivity does
        // not return here.
        finish();
        startActivity( i );
    }

    private void initAndPopFlags() {
        mFlags = new ArrayList<>();
        // Get appropriate flags string-array
        String[] flagsTitle = new String[]{};
        // A flagType matching no case keeps the empty array, so the loop adds nothing.
        switch (flagType) {
            case "european_flag":
                flagsTitle = getResources().getStringArray(R.array.european_flag);
                break;
            case "mandarin":
                flagsTitle = getResources().getStringArray(R.array.mandarin_flag);
                break;
            case "african_flag":
                flagsTitle = getResources().getStringArray(R.array.african_flag);
                break;
            case "hindi":
                flagsTitle = getResources().getStringArray(R.array.inde_flag);
                break;
            case "arabic":
                flagsTitle = getResources().getStringArray(R.array.arabe_flag);
                break;
        }

        // Set flag object and add it in the list
        for(String flagTitle : flagsTitle) {
            Flag flag = new Flag(flagTitle);
            mFlags.add(flag);
        }

        // Relies on Flag being Comparable; the order is whatever its compareTo defines.
        Collections.sort(mFlags);
    }

    private void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so HomeActivity is left as its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
