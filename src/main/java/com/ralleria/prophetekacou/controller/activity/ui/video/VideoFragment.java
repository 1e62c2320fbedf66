/*
 * Builds the video screen: it inflates its layout, binds the interview list, restyles the host
 * activity's toolbar, reads video rows from a local SQLite database, and shows them in a
 * RecyclerView. onCreateView fixes the order of these steps. Preferences are read before the query
 * because they pick the database file name and version. The list is filled before the adapter is
 * built because the adapter is handed that same list. Tapping a row opens YoutubePlayerActivity
 * with the row's link, and the adapter's other-videos callback opens OthersVideosActivity.
 */
package com.ralleria.prophetekacou.controller.activity.ui.video;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetekacou.controller.adapter.video.InterviewAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.model.Video;

import java.util.ArrayList;

public class VideoFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.interviewRecycleView)RecyclerView mInterviewRV;
    /**
     * One Video per row of type 1, replaced by a new list on each query and shared by reference
     * with the adapter.
     */
    private ArrayList<Video> mVideos;
    private InterviewAdapter mInterviewAdapter;
    //For sharedPreferences
    private SharedPreferences mSharedPreferences;
    /**
     * Chosen in getDataInPreferences and passed to MyDataBase to open the right file.
     */
    private String mDbFileName;
    private int mDbVersion;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_video, container, false);
        // Binding has to come before configureRecycleView, which calls methods on mInterviewRV.
        ButterKnife.bind(VideoFragment.this, root);

        this.configToolBar();
        this.getDataInPreferences();
        this.getVideosFromDataBase();
        this.configureRecycleView();
        return root;
    }

    //Database file name and version from preferences
    private void getDataInPreferences(){
        mSharedPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mSharedPreferences != null){
            mDbFileName = mSharedPreferences.getString("db file name","matth25v6_fr.db");
            // The version is looked up under a key equal to the stored flag title, so each title
            // keeps its own version; with nothing saved this gives the file matth25v6_fr.db and
            // version 1 under the key Français.
            String flagTitleSelected = mSharedPreferences.getString("flag title selected","Français");
            mDbVersion = mSharedPreferences.getInt(flagTitleSelected,1);
        }else{
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    private void getVideosFromDataBase(){
        mVideos = new ArrayList<Video>();
        // Any exception while opening or reading is printed and swallowed, so the screen still
        // builds with whatever rows were added before the failure.
        try {
            MyDataBase db = new MyDataBase(getContext(),mDbFileName,  mDbVersion);
            // Columns are read by index, so the table's first four columns must be three strings
            // and an int, in the order Video's constructor takes them.
            String sql = "SELECT * FROM video WHERE type = 1";
            Cursor cursor = db.getDataInTableByRequest(sql);
            if (cursor != null){
                // An empty result leaves mVideos empty, and the list then shows no rows.
                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        mVideos.add(new Video(
                                cursor.getString(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getInt(3)));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            db.close();
        }catch (Exception e){e.printStackTrace();}
    }

    //Configure recycle view
    private void configureRecycleView() {
        // The link travels under the extra key "video link", and the player must read it with that
        // exact key.
        this.mInterviewAdapter = new InterviewAdapter(mVideos, new InterviewAdapter.Listener() {
            @Override
            public void onClickOnItem(Video video, int position) {
                Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
                intent.putExtra("video link",video.getLink());
                startActivity(intent);
            }

            @Override
            public void onClickOnOthersVideosButton() {
                Intent intent = new Intent(getContext(), OthersVideosActivity.class);
                startActivity(intent);
            }
        });
        this.mInterviewRV.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mInterviewRV.setAdapter(this.mInterviewAdapter);
    }

    private void configToolBar(){
        // These views are looked up in the host activity, not in this fragment's layout, so each
        // step is skipped when the activity has no such view.
        AppBarLayout appBarLayout = requireActivity().findViewById(R.id.abl_app_bar_navigation);
        if (appBarLayout != null) {
            // State list animators exist only from API 21, so older devices keep the default app
            // bar elevation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                appBarLayout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.appbar_elevation));
            }
        }

        Toolbar mToolbar = requireActivity().findViewById(R.id.toolbar);
        if (mToolbar != null) {
            // Clears the built-in title and shows the custom title layout, hiding the search icon
            // and setting the text to the video menu string.
            mToolbar.setTitle(null);
            LinearLayout linearLayout = mToolbar.findViewById(R.id.ll_toolbar_app_bar_navigation);
            linearLayout.setVisibility(View.VISIBLE);
            ImageView imageView = mToolbar.findViewById(R.id.iv_icon_search);
            imageView.setVisibility(View.GONE);
            TextView textView = mToolbar.findViewById(R.id.tv_title_ab_nav);
            textView.setText(getString(R.string.menu_video));

        }
    }
}
