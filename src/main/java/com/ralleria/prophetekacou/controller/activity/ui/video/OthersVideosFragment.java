/*
 * Fragment form of the other-videos list: shows video rows whose type is not 1 inside the host
 * activity and restyles that activity's toolbar with the other-videos title. onCreateView binds
 * the view, configures the toolbar, reads the database file name and version from the "pkp_app"
 * preferences, loads the videos, then builds the adapter; later steps read fields set by earlier
 * ones, so the order matters. Tapping a row opens YoutubePlayerActivity with the video's link.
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
import com.ralleria.prophetekacou.controller.adapter.video.OthersVideosAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.model.Video;

import java.util.ArrayList;

public class OthersVideosFragment extends Fragment {

    @BindView(R.id.othersVideosRecycleView) RecyclerView mRecyclerView;
    private ArrayList<Video> mVideos;
    private OthersVideosAdapter mOthersVideosAdapter;
    private SharedPreferences mSharedPreferences;
    private String mDbFileName;
    private int mDbVersion;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_videos, container, false);
        // Fills mRecyclerView, which configureRecycleView needs.
        ButterKnife.bind(this, view); // configuration ButterKnife
        configToolBar(); // configuration de la toolbar
        getDataInPreferences(); // données de la préférence
        getVideosFromDataBase(); // récupération des vidéos en base de donnée
        configureRecycleView();
        return view;
    }

    /**
     * Works on the host activity's views; a missing AppBarLayout or toolbar simply skips that
     * block.
     */
    private void configToolBar() {
        // On change le toolbar.
        AppBarLayout toolbarWithTabs = requireActivity().findViewById(R.id.abl_app_bar_navigation);
        // setStateListAnimator is only available from API 21.
        if (toolbarWithTabs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarWithTabs.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.appbar_elevation));
        }
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Clearing the built-in title leaves the custom title TextView as the only one shown.
            toolbar.setTitle(null); // On supprime le titre par défaut
            LinearLayout linearLayout = toolbar.findViewById(R.id.ll_toolbar_app_bar_navigation);
            linearLayout.setVisibility(View.VISIBLE); // On rend visible le layout de notre toolbar pour des éléments personnalisés
            ImageView search_img = toolbar.findViewById(R.id.iv_icon_search);
            search_img.setVisibility(View.GONE); // On rend invisible la loupe de recherche dans le toolbar
            TextView title = toolbar.findViewById(R.id.tv_title_ab_nav);
            title.setText(getString(R.string.menu_others_videos));
        }
    }

    /* Méthode permettant de récupérer les données dans notre préférence */
    private void getDataInPreferences(){
        mSharedPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mSharedPreferences != null) {
            // A missing key falls back to the French database file.
            mDbFileName = mSharedPreferences.getString("db file name", "matth25v6_fr.db");
            String flag = mSharedPreferences.getString("flag title selected", "Français");
            // The chosen language title is the key of the version; "Français" with no value stored
            // gives 1.
            mDbVersion = mSharedPreferences.getInt(flag, 1);
        } else {
            // Defaults used if no preferences object is returned.
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    private void getVideosFromDataBase() {
        // Created before the try, so an empty table, a null cursor or an exception leave the
        // adapter with an empty list.
        mVideos = new ArrayList<>();
        try {
            MyDataBase dataBaseManagement = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            // Rows with a NULL type are excluded too, since NULL != 1 is not true in SQL.
            Cursor c = dataBaseManagement.getDataInTableByRequest("SELECT * FROM video WHERE type != 1");
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        // Index-based reads: three text columns then an int, in the Video
                        // constructor's order.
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

    private void configureRecycleView() {
        mOthersVideosAdapter = new OthersVideosAdapter(mVideos, (video, position) -> {
            // requireContext throws if the fragment is detached when the row is tapped.
            Intent intent = new Intent(requireContext().getApplicationContext(), YoutubePlayerActivity.class);
            // Only the link is sent, under the "video link" extra.
            intent.putExtra("video link", video.getLink());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mOthersVideosAdapter);
    }

}
