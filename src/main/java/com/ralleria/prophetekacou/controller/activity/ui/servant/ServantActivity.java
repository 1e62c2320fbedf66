/*
 * Shows the servants of one country and lets the user open their details, videos and pages.
 * onCreate reads the country title and code from the launching intent, reads the language database
 * name and version from the shared preferences, loads the matching confirmes rows, and then builds
 * the list. The adapter reports clicks through ServantListener; each click opens a dialog, the
 * in-app player or an external link. The toolbar arrow goes back, and the home icon restarts the
 * task at HomeActivity.
 */
package com.ralleria.prophetekacou.controller.activity.ui.servant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.ActivityServantBinding;
import com.ralleria.prophetekacou.model.Servant;
import com.ralleria.prophetekacou.view.servant.ServantAdapter;

import java.util.ArrayList;

public class ServantActivity extends AppCompatActivity {

    private ActivityServantBinding binding;
    /**
     * Country name as passed by the caller, " *" marker included.
     */
    private String mTitleText;
    /**
     * Country code matched against sigle_pays; it decides which rows are loaded.
     */
    private String mInitialPays;
    private String mDbFileName;
    private int mDbVersion;
    private ArrayList<Servant> mServants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromBundle();
        // With a title of "France *" the header reads the servants menu label, then " - France *".
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.menu_servants) + " - " + mTitleText);

        // Must come before getDataFromDB, which opens the database these values name.
        getDataFromPreferences();
        getDataFromDB();
        configRecycleView();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeImage());
    }

    private void getDataFromBundle() {
        // Assumes the intent carries extras, as PaysFragment's does; "FR" is used only when the
        // "initial" key is absent.
        Bundle bundle = getIntent().getExtras();
        mTitleText = bundle.getString("title", "");
        mInitialPays = bundle.getString("initial", "FR");
    }

    /**
     * Reads the same keys as PaysFragment, so both screens open the same language database.
     */
    private void getDataFromPreferences() {
        SharedPreferences preferences = getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if ( preferences != null  ) {
            mDbFileName = preferences.getString("db file name", "matth25v6_fr.db");
            String flagTitleSelected = preferences.getString("flag title selected", "Fran\u00e7ais");
            mDbVersion = preferences.getInt(flagTitleSelected, 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    /**
     * On any exception the stack trace is printed and the list holds the rows read so far,
     * possibly none.
     */
    private void getDataFromDB() {
        mServants = new ArrayList<>();
        try {
            MyDataBase dataBase = new MyDataBase(this, mDbFileName, mDbVersion);
            // Doubling each double quote keeps a quote in the code from ending the quoted literal
            // in the query.
            String escapedInitialPays = mInitialPays == null ? null : mInitialPays.replace("\"", "\"\"");
            Cursor cursor = dataBase.getDataInTableByRequest("SELECT * FROM confirmes WHERE sigle_pays = \"" + escapedInitialPays + "\"");
            if (cursor != null) {
                if ( cursor.getCount() > 0 ) {
                    cursor.moveToFirst();
                    while (! cursor.isAfterLast()) {
                        // The constructor takes columns 0 to 6 in order and then column 8 before
                        // column 7, so any change to the table's column order or to Servant's
                        // parameters must keep the two aligned.
                        Servant servant = new Servant(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                                cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                                cursor.getString(8), cursor.getString(7));
                        mServants.add(servant);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            dataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configRecycleView() {
        // Each callback receives the clicked Servant, so no position lookup into mServants is
        // needed.
        ServantAdapter servantAdapter = new ServantAdapter(mServants, Glide.with(this), new ServantAdapter.ServantListener() {
            @Override
            public void clickOnDescription(Servant servant, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ServantActivity.this);
                LayoutInflater inflater = ServantActivity.this.getLayoutInflater();
                // Inflated with no parent because the AlertDialog supplies the container once the
                // view is set on the builder.
                View viewDialog = inflater.inflate(R.layout.alertdialog_confirme, null);

                TextView nameDialogView = viewDialog.findViewById(R.id.tv_dialog_nom_confirme);
                TextView detailDialogView = viewDialog.findViewById(R.id.tv_dialog_detail_confirme);

                nameDialogView.setText(servant.getName());
                detailDialogView.setText(servant.getDetail());

                builder.setView(viewDialog);
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void clickOnVideoLink(Servant servant, int position) {
                Intent youtubePlayerIntent = new Intent(ServantActivity.this, YoutubePlayerActivity.class);
                // The key "video link" has to match what YoutubePlayerActivity reads.
                youtubePlayerIntent.putExtra("video link", servant.getVideoLink());
                startActivity(youtubePlayerIntent);
            }

            @Override
            public void clickOnYouTubeButton(Servant servant, int position) {
                // The stored link is handed to the system as an ACTION_VIEW intent, so any app
                // that handles that URI may open it.
                Uri uri = Uri.parse(servant.getYoutubePageLink());
                Intent youTubePageIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(youTubePageIntent);
            }

            @Override
            public void clickOnFaceBookButtonn(Servant servant, int position) {
                Uri facebookUri = Uri.parse(servant.getFacebookPageLink());
                Intent facebookPageIntent = new Intent(Intent.ACTION_VIEW, facebookUri);
                startActivity(facebookPageIntent);

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(servantAdapter);
    }

    private void clickOnHomeImage() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so HomeActivity starts as
        // the only screen and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
