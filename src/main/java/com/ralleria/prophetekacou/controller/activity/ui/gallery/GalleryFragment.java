/*
 * Shows the photos stored in a local SQLite database as a three-column grid, and opens
 * FullGalleryActivity at the tapped position. onViewCreated first binds the fragment's toolbar and
 * the drawer to the host activity's NavController. It then reads the database file name and
 * version from shared preferences, queries the photo rows, and hands the list to GalleryAdapter.
 * These steps must run in that order, because the query needs the preference values and the
 * adapter needs the filled list.
 */
package com.ralleria.prophetekacou.controller.activity.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.NavigationActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.FragmentGalleryBinding;
import com.ralleria.prophetekacou.model.Photo;
import com.ralleria.prophetekacou.view.gallery.GalleryAdapter;

import java.util.ArrayList;

public class GalleryFragment extends Fragment {


    private static final String TAG = GalleryFragment.class.getName();
    private FragmentGalleryBinding binding;
    /**
     * Database file name and version used to open MyDataBase; getDataFromPreferences sets them
     * before getDataFromDB runs.
     */
    private String mDbFileName;
    private int mDbVersion;
    /**
     * Rebuilt on each getDataFromDB call; the list is created before the try block, so it is
     * empty, never null, when the query fails.
     */
    private ArrayList<Photo> mPhotos;



    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configToolBar();
        binding.toolbar.setTitle(getString(R.string.menu_gallery));

        getDataFromPreferences();
        getDataFromDB();
        configureRecycleView();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The casts assume the host activity is a NavigationActivity with nav_host_fragment and
     * nav_view in its layout; any other host fails with a cast or null error.
     */
    private void configToolBar(){
        ((AppCompatActivity)requireActivity()).setSupportActionBar(binding.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController, appBarConfiguration);
        NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void getDataFromPreferences(){

        // The version is stored under the selected flag title, so a title "Français" stored with 3
        // opens version 3; a missing entry gives version 1.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (sharedPreferences != null){
            mDbFileName = sharedPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitleSelected = sharedPreferences.getString("flag title selected","Français");
            mDbVersion = sharedPreferences.getInt(flagTitleSelected,1);
        }else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    private void getDataFromDB(){
        mPhotos = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(),mDbFileName,mDbVersion);
            // Rows whose lien is empty or NULL are skipped, so every Photo added has a link.
            Cursor cursor = myDataBase.getDataInTableByRequest("SELECT description, lien FROM photo " +
                    "WHERE lien != '' " +
                    "AND lien is NOT NULL");
            if (cursor != null){
                if (cursor.getCount() > 0){
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()){
                        // Column 0 is description and column 1 is lien, in the order named in the
                        // SELECT.
                        Photo photo = new Photo(cursor.getString(0),cursor.getString(1));
                        mPhotos.add(photo);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            myDataBase.close();
        }catch (Exception e){
            // Any failure is only logged; rows added before the failure stay in mPhotos and are
            // still shown.
            e.printStackTrace();
        }
    }

    private void configureRecycleView(){
        // Only the adapter position is sent to FullGalleryActivity, not the Photo itself.
        GalleryAdapter galleryAdapter = new GalleryAdapter(mPhotos,(photo,position)->{
            Intent intent = new Intent(getContext(),FullGalleryActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        },Glide.with(this));

        // Three columns per row, so, for example, seven photos fill three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        binding.recyclerView.setAdapter(galleryAdapter);

    }


}
