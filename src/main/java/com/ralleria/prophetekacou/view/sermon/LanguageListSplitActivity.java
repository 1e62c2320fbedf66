/*
 * Lets the user pick another language for the current sermon and returns that language's data to
 * the caller. The sermon number comes from the intent, or from saved state after recreation. A tap
 * checks that both the language database and common.db exist. If they do, the sermon's title,
 * subtitle and similar-sermon value are read from that database and returned with RESULT_OK.
 * Otherwise the download screen opens and this screen stays.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityLanguageListSplitBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Flag;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.HomeActivity;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class LanguageListSplitActivity extends Hilt_LanguageListSplitActivity implements AdapterView.OnItemClickListener {

    private ActivityLanguageListSplitBinding binding;

    private ArrayList<Flag> mFlags;

    private String mTitle, mSubTitle, mSimilarSermon;
    private SharedPreferences mPreferences;
    private int mDbVersion, mSermonNumber;
    private String mDbFileName;
    private String mFileTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageListSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromBundle();
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.othersLanguage));

        configLanguageListAndFlags();

        binding.listView.setOnItemClickListener(this);

        configSharePreferences();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeButton());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", mSermonNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the saved number replaces the one read from the intent.
        mSermonNumber = savedInstanceState.getInt("position", 1);
    }

    private void configSharePreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void getDataFromBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Defaults to sermon 1 when the extra is missing; with no extras at all the field
            // keeps 0.
            mSermonNumber = mBundle.getInt("position", 1);
        }
    }

    private void configLanguageListAndFlags() {
        String[] languages = getResources().getStringArray(R.array.languages_for_split);
        mFlags = new ArrayList<>();
        for (String language : languages) {
            // onItemClick indexes mFlags by list position, so the list's positions must follow
            // this array's order.
            mFlags.add(new Flag(language));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Flag flag = mFlags.get(position);
        // The chosen flag supplies the database file checked next and the preference key used to
        // look up its version.
        mDbFileName = flag.getDbName();
        mFileTitle = flag.getName();

        checkDBFileAndOpenNextActivity();
    }

    private void checkDBFileAndOpenNextActivity() {
        // Both files are required. A missing common.db also leads to the download screen, even
        // when the language file exists.
        if (FileUtils.dbFileExist(this, mDbFileName) && FileUtils.dbFileExist(this, "common.db")) { //If the db file exists
            // we first get the db version and the list of sub titles
            configIntentResult();
            // we add the results to the intent and we finish the activity
            setIntentResult();
        } else { //When the db file doesn't exist we open the activity for the downloading
            openUpdateFlagActivity();
        }
    }

    private void configIntentResult() {
        mDbVersion = mPreferences.getInt(mFileTitle, 1);
        try {
            MyDataBase database = new MyDataBase(this, mDbFileName, mDbVersion);
            Cursor cursor = database.getDataInTableByRequest("SELECT titre, sous_titre, similar_sermon, chapitre FROM predication WHERE numero = "
                    + mSermonNumber);
            if (cursor != null) {
                // If no row matches, the title, subtitle and similar-sermon fields keep their
                // earlier values (null on the first pick) and are still returned.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Columns follow the SELECT order, so index 3 is chapitre and index 0 is
                    // titre. For example, chapitre "12" and titre "Title" give "12:Title".
                    mTitle = cursor.getString(3) + ":" + cursor.getString(0);
                    mSubTitle = cursor.getString(1);
                    mSimilarSermon = cursor.getString(2);
                }
                cursor.close();
            }
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIntentResult() {
        Intent intent = new Intent();
        intent.putExtra("db file name", mDbFileName);
        intent.putExtra("db version", mDbVersion);
        intent.putExtra("title", mTitle);
        intent.putExtra("sub title", mSubTitle);
        intent.putExtra("similar sermon", mSimilarSermon);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openUpdateFlagActivity() {
        Intent intent = new Intent(this, UpdateFlagActivity.class);
        // Started without requesting a result, so nothing from the download screen comes back to
        // this activity.
        intent.putExtra("flag type", ToUpdate.OTHER.toString());
        startActivity(intent);
    }

    private void clickOnHomeButton() {
        // While the downloading card is shown, going home is refused with a toast; otherwise home
        // starts in a cleared new task.
        if (binding.cardViewDownloading.getRoot().getVisibility() == View.VISIBLE) {
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
