/*
 * Shows the chantre rows from the app's SQLite database in a RecyclerView and opens
 * CantiqueActivity for the tapped row. onCreateView runs a fixed sequence: bind views, restyle the
 * host activity's toolbar, read the database file name and version from the "pkp_app" preferences,
 * load all rows into mChantres, then hand that list to a ChantreAdapter. Each step reads fields
 * set by the step before it, so changing the order would leave a later step with unset values.
 */
package com.ralleria.prophetekacou.controller.activity.ui.song;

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
import com.ralleria.prophetekacou.controller.adapter.song.ChantreAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.controller.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.model.Chantre;

import java.util.ArrayList;

public class SongsFragment extends Fragment {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    private ArrayList<Chantre> mChantres;
    private ChantreAdapter mChantreAdapter;
    /**
     * Null when the preference key is absent or reading the preferences threw.
     */
    private String mDbFileName;
    /**
     * Version stored under the selected language title, or 1 when none is found.
     */
    private int mDbVersion;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_songs, container, false);
        // Must run before configureRecyclerView, which reads the bound mRecyclerView.
        ButterKnife.bind(this, view);
        configToolBar(); // configuration d'une ToolBar
        getDataFromPreferences(); // préférences
        getChantresFromDB(); // récupération des chantres
        configureRecyclerView(); // configuration du recycleView
        return view;
    }

    /**
     * Rebuilds mChantres before the try, so the list is never null afterwards: a null cursor, an
     * empty table or any exception leave the adapter with an empty list.
     */
    private void getChantresFromDB() {
        mChantres = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            // Adding 0 makes SQLite compare position as a number, so text values "2" and "10" sort
            // as 2 then 10 rather than "10" then "2".
            Cursor c = myDataBase.getDataInTableByRequest("SELECT * FROM chantre ORDER BY position + 0 ASC");
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while(!c.isAfterLast()) {
                        // Columns are read by index from SELECT *, so the table's column order
                        // must match the Chantre constructor: int, text, int.
                        Chantre chantre = new Chantre(c.getInt(0),
                                c.getString(1),
                                c.getInt(2));
                        mChantres.add(chantre);
                        c.moveToNext();
                    }
                }
                c.close();
            }
            myDataBase.close();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /* Méthode permettant de récupérer le nom et la version de la base de donnée pour notre application.*/
    private void getDataFromPreferences() {
        try {
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
            mDbFileName = sharedPreferences.getString("db file name", null);
            String flag = sharedPreferences.getString("flag title selected", "Français");
            // The stored language title is itself the key of the version: with "Français" selected
            // and 3 stored under "Français", mDbVersion becomes 3, and an absent key gives 1.
            mDbVersion = sharedPreferences.getInt(flag, 1);
        } catch (Exception e) { e.printStackTrace(); mDbVersion = 1; mDbFileName = null; }
    }

    private void configureRecyclerView() {
        // The extra named "position" carries the chantre's number, not the adapter position passed
        // to the lambda.
        mChantreAdapter = new ChantreAdapter(mChantres, (chantre, position) -> {
            Intent intent = new Intent(getContext(), CantiqueActivity.class);
            intent.putExtra("title", chantre.getName());
            intent.putExtra("position", chantre.getNumber());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        mRecyclerView.setAdapter(mChantreAdapter);
    }

    /**
     * Works on the host activity's views, so each block is skipped when its root view is not in
     * the activity layout.
     */
    private void configToolBar() {
        // On change le toolbar.
        AppBarLayout toolbarWithTabs = requireActivity().findViewById(R.id.abl_app_bar_navigation);
        // setStateListAnimator exists only from API 21, hence the version check.
        if (toolbarWithTabs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarWithTabs.setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), R.animator.appbar_elevation));
        }
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Clearing the built-in title leaves the custom title TextView as the only title
            // shown.
            toolbar.setTitle(null); // On supprime le titre par défaut
            LinearLayout linearLayout = toolbar.findViewById(R.id.ll_toolbar_app_bar_navigation);
            linearLayout.setVisibility(View.VISIBLE); // On rend visible le layout de notre toolbar pour des éléments personnalisés
            ImageView search_img = toolbar.findViewById(R.id.iv_icon_search);
            search_img.setVisibility(View.GONE); // On rend invisible la loupe de recherche dans le toolbar
            TextView title = toolbar.findViewById(R.id.tv_title_ab_nav);
            title.setText(getString(R.string.menu_songs));
        }
    }

}
