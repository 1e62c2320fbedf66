/*
 * Standalone screen listing every video row whose type is not 1, with back and home buttons in its
 * own layout. onCreate sets the layout, binds views, fills the title, reads the database name and
 * version from the "pkp_app" preferences, loads the videos and then builds the adapter, in that
 * order because each step reads fields set by the previous one. Tapping a video starts
 * YoutubePlayerActivity with that video's link.
 */
package com.ralleria.prophetekacou.controller.activity.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetekacou.controller.adapter.video.OthersVideosAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.model.Video;

import java.util.ArrayList;

public class OthersVideosActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.titleView) TextView mTitleView;
    private SharedPreferences mSharedPreferences;
    private String mDbFileName;
    private int mDbVersion;
    private ArrayList<Video> mVideos;
    private OthersVideosAdapter mOthersVideosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_videos);
        // Binding must follow setContentView, since the ids are looked up in the activity's
        // content.
        ButterKnife.bind(this);
        mTitleView.setText(getString(R.string.menu_others_videos));
        getDataInPreferences(); // récupération des préférences
        getVideoDataInDB(); // récupération des vidéos
        configureRecycleView(); // Premier affichage de la liste des vidéos.
    }

    /**
     * Méthode du bouton de retour de cette activité.
     */
    @OnClick(R.id.backArrowImage)
    public void clickOnBackButton() {
        // Behaves exactly like the system back key.
        onBackPressed();
    }

    @OnClick(R.id.homeImage)
    public void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task before HomeActivity starts, so back
        // from home no longer returns here; finish then ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void configureRecycleView() {
        mOthersVideosAdapter = new OthersVideosAdapter(mVideos, (video, position) -> {
            // Only the link is sent, under the "video link" extra.
            Intent intent = new Intent(getApplicationContext(), YoutubePlayerActivity.class);
            intent.putExtra("video link", video.getLink());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mOthersVideosAdapter);
    }

    private void getVideoDataInDB() {
        // Created before the try, so failures or an empty result leave an empty, non-null list.
        mVideos = new ArrayList<>();
        try {
            MyDataBase dataBaseManagement = new MyDataBase(this, mDbFileName, mDbVersion);
            // Rows whose type is NULL are also left out, because NULL != 1 is not true in SQL.
            Cursor c = dataBaseManagement.getDataInTableByRequest("SELECT * FROM video WHERE type != 1");
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        // Columns are read by index: three text fields then an int, matching the
                        // Video constructor order.
                        Video newVideo = new Video(c.getString(0),
                                c.getString(1),
                                c.getString(2),
                                c.getInt(3));
                        mVideos.add(newVideo);
                        c.moveToNext();
                    }
                }
                c.close();
            }
            dataBaseManagement.close();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /* Méthode permettant de récupérer les données dans notre préférence */
    private void getDataInPreferences(){
        mSharedPreferences = getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mSharedPreferences != null) {
            mDbFileName = mSharedPreferences.getString("db file name", "matth25v6_fr.db");
            String flag = mSharedPreferences.getString("flag title selected", "Français");
            // The selected language title is the key of the version; with no value stored the
            // version is 1.
            mDbVersion = mSharedPreferences.getInt(flag, 1);
        } else {
            // Same defaults used when no preferences object is returned.
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

}
