/*
 * Reads a database file name and a version from the "pkp_app" preferences, then opens that
 * database and loads each predication row whose lien_audio column is not the text "null" into a
 * list of Predication objects. onCreate must call getDataFromPreferences before getDataInDB,
 * because the database is opened with the two fields the first call sets. The app bar shows the
 * predication menu title, and both its back arrow and its home icon go back.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.ActivityAudioSermonBinding;
import com.ralleria.prophetekacou.model.Predication;

import java.util.ArrayList;
import java.util.List;

public class AudioSermonActivity extends AppCompatActivity {

    private ActivityAudioSermonBinding binding;

    private String mDbFileName;
    private int mDbVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioSermonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configAppBarLayout();

        // Must run before getDataInDB, which reads mDbFileName and mDbVersion; until this call
        // they hold their Java defaults.
        getDataFromPreferences();

        getDataInDB();

        binding.appBarLayout.backArrowImage.setOnClickListener(v -> onBackPressed());
        binding.appBarLayout.homeImage.setOnClickListener(v -> onBackPressed());
    }


    private void getDataInDB() {

        List<Predication> predications = new ArrayList<>();

        try {
            MyDataBase myDataBase = new MyDataBase(this, mDbFileName, mDbVersion);
            // The filter compares against the literal text "null", not SQL NULL.
            String query = "SELECT * FROM predication WHERE lien_audio != \"null\"";
            Cursor cursor = myDataBase.getDataInTableByRequest(query);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        // Columns are read by position 0 to 9, so the constructor arguments must
                        // follow the table's column order.
                        predications.add(new Predication(cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7),
                                cursor.getString(8),
                                cursor.getString(9)));

                        cursor.moveToNext();
                    }
                }

                // The cursor is closed only when it is non-null; a query that returns nothing
                // leaves the list empty.
                cursor.close();
            }

            myDataBase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataFromPreferences() {

        SharedPreferences mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        mDbFileName = mPreferences.getString("db file name", "null");
        String keyTitle = mPreferences.getString("flag title selected", "null");
        // The selected flag title is itself the key of the version, so the title "English" reads
        // the int under "English"; with no stored value the version is 1.
        mDbVersion = mPreferences.getInt(keyTitle, 1);
    }

    private void configAppBarLayout() {

        binding.appBarLayout.titleView.setText(getString(R.string.menu_predication));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStateListAnimator exists only from Lollipop, so older devices keep their default
            // app bar behaviour.
            binding.appBarLayout.getRoot().setStateListAnimator(null);
        }
    }

}
