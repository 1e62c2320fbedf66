/*
 * Lists the testimony rows from the app's SQLite database in a RecyclerView, without click
 * handling. onCreateView binds the view, restyles the host activity's toolbar with the testimony
 * title, reads the database file name and version from the "pkp_app" preferences, loads every row
 * of the temoignage table into mTestimonies and passes that list to a TestimonyAdapter. Each step
 * depends on fields set by the one before, so the order must be kept.
 */
package com.ralleria.prophetekacou.controller.activity.ui.testimony;

import android.animation.AnimatorInflater;
import android.content.Context;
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
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.adapter.testimony.TestimonyAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.controller.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.model.Testimony;

import java.util.ArrayList;

public class TestimonyFragment extends Fragment {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    private SharedPreferences mPreferences;
    private String mDbFileName;
    private int mDbVersion;
    private ArrayList<Testimony> mTestimonies;
    private TestimonyAdapter mTestimonyAdapter;
    private Unbinder mUnbinder;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_testimony, container, false);
        // Must precede configRecyclerView, which uses the bound mRecyclerView.
        mUnbinder = ButterKnife.bind(this, view); // Configuration ButterKnife
        configToolBar(); // Configuration du toolbar
        getDataFromPreferences(); // récupération des infos des préférences
        getDataFromDB(); // récupération des données en base de donnée
        configRecyclerView(); // configuration du recycleView
        return view;
    }

    /* Méthode qui va permettre de récupérer les informations de la préférence correspondants au
    type de base de donnée à utiliser pour afficher le contenu*/
    private void getDataFromPreferences(){
        // requireContext throws when the fragment is not attached; during onCreateView it is
        // attached.
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);

        if (mPreferences != null) {
            // Unlike the songs screen, a missing key falls back to the French database file name
            // here.
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String flag = mPreferences.getString("flag title selected", "Français");
            // The selected language title is the key of the version number: "Français" with
            // nothing stored under it gives version 1.
            mDbVersion = mPreferences.getInt(flag, 1);
        } else {
            // Fallback when no preferences object is returned, with the same defaults as absent
            // keys.
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    /**
     * mTestimonies is created before the try, so a null cursor, an empty table or any exception
     * give the adapter an empty list rather than null.
     */
    private void getDataFromDB() {
        mTestimonies = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            // No ORDER BY, so rows appear in whatever order SQLite returns them.
            Cursor c = myDataBase.getDataInTableByRequest("SELECT * FROM temoignage");
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while(!c.isAfterLast()) {
                        // Reads the first two columns as text by index; the table's column order
                        // must match the Testimony constructor.
                        Testimony testimony = new Testimony(c.getString(0), c.getString(1));
                        mTestimonies.add(testimony);
                        c.moveToNext();
                    }
                }
                c.close();
            }
            myDataBase.close();
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void configRecyclerView() {
        // No click listener is passed, so rows are display only.
        mTestimonyAdapter = new TestimonyAdapter(mTestimonies);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        mRecyclerView.setAdapter(mTestimonyAdapter);
    }

    /**
     * Same toolbar rework as the other list screens, showing the testimony title; each part is
     * skipped when the activity layout lacks its view.
     */
    private void configToolBar() {
        // On change le toolbar.
        AppBarLayout toolbarWithTabs = requireActivity().findViewById(R.id.abl_app_bar_navigation);
        // setStateListAnimator needs API 21.
        if (toolbarWithTabs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarWithTabs.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.appbar_elevation));
        }
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(null); // On supprime le titre par défaut
            LinearLayout linearLayout = toolbar.findViewById(R.id.ll_toolbar_app_bar_navigation);
            linearLayout.setVisibility(View.VISIBLE); // On rend visible le layout de notre toolbar pour des éléments personnalisés
            ImageView search_img = toolbar.findViewById(R.id.iv_icon_search);
            search_img.setVisibility(View.GONE); // On rend invisible la loupe de recherche dans le toolbar
            TextView title = toolbar.findViewById(R.id.tv_title_ab_nav);
            title.setText(getString(R.string.menu_testimony));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind(); // Libère les vues liées par ButterKnife
    }

}
