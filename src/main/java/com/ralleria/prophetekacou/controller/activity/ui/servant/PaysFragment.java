/*
 * Shows the list of countries from the shared common database and lets the user open the servants
 * of one of them. onViewCreated runs the steps in a fixed order: toolbar setup, then reading the
 * database file name and versions from preferences, then loading countries, then building the
 * list. Each country is checked against the language-specific database, and a marker added to its
 * name drives both the list display and what a click does. The search listener filters the list
 * that getDataFromDB fills and hands the result to the adapter that configRecyclerView creates.
 */
package com.ralleria.prophetekacou.controller.activity.ui.servant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.NavigationActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.FragmentServantBinding;
import com.ralleria.prophetekacou.model.Pays;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.view.servant.PaysAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class PaysFragment extends Fragment {

    private FragmentServantBinding binding;
    private PaysAdapter mPaysAdapter;
    /**
     * Name of the language-specific database that holds the confirmes table, read from
     * preferences.
     */
    private String mDbFileName;
    /**
     * Version for mDbFileName, stored in preferences under the selected flag title rather than
     * under a fixed key.
     */
    private int mDbVersion;
    /**
     * Version used to open common.db, which holds the pays table.
     */
    private int mCommonDbVersion;
    /**
     * Full, sorted country list; search results are built as new lists, so this one is never
     * reduced by filtering.
     */
    private ArrayList<Pays> mPays;
    /**
     * Cleared in onDestroyView, after which get() returns null.
     */
    private WeakReference<Context> mContextRef;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServantBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set before getDataFromDB, which opens common.db through this reference.
        mContextRef = new WeakReference<>(getContext());

        configToolBar();
        binding.toolbar.setTitle(getString(R.string.menu_servants));

        // Must run before getDataFromDB so the file names and versions are known when the
        // databases are opened.
        getDataFromPreferences();
        listenerToSearchView();
        getDataFromDB();
        // Comes after getDataFromDB because the adapter is built around the mPays list that call
        // fills.
        configRecyclerView();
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
     * Requires the host to be a NavigationActivity with nav_host_fragment and nav_view; any other
     * host fails on the casts.
     */
    private void configToolBar() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController, appBarConfiguration);
        NavigationUI.setupWithNavController((NavigationView) requireActivity().findViewById(R.id.nav_view), navController);

    }

    private void getDataFromPreferences() {
        // Both screens read the same "pkp_app" file and keys, so the language choice made
        // elsewhere decides which database is used here.
        SharedPreferences preferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);

        if (preferences != null) {

            mDbFileName = preferences.getString("db file name", "matth25v6_fr.db");
            String flagTitleSelected = preferences.getString("flag title selected", "Fran\u00e7ais");
            // The selected flag title is itself the key of the version, so each language keeps its
            // own database version.
            mDbVersion = preferences.getInt(flagTitleSelected, 1);
            mCommonDbVersion = preferences.getInt("common db version", 1);

        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    private void listenerToSearchView() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ArrayList<Pays> filteredPaysArrayList = new ArrayList<>();
                if  ( newText.equalsIgnoreCase("") ) {
                    Collections.sort(mPays);
                    mPaysAdapter.setPays(mPays);
                    mPaysAdapter.notifyDataSetChanged();
                } else {
                    for (Pays pays : mPays) {
                        if ( pays.getName().toLowerCase().contains(newText.toLowerCase()) ) {
                            filteredPaysArrayList.add(pays);
                        }
                    }
                    Collections.sort(filteredPaysArrayList);
                    mPaysAdapter.setPays(filteredPaysArrayList);
                    mPaysAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });

    }

    /**
     * On any exception the stack trace is printed and mPays keeps the rows read so far, possibly
     * none, so the screen still shows a list.
     */
    private void getDataFromDB() {
        mPays = new ArrayList<>();
        try {
            // Column 0 of pays gives the shown name and column 1 the country code that is matched
            // against sigle_pays in confirmes.
            MyDataBase dataBase = new MyDataBase(mContextRef.get(), "common.db", mCommonDbVersion);
            Cursor cursor = dataBase.getDataInTableByRequest("SELECT * FROM pays");
            // One handle on the language database serves the check of every country.
            MyDataBase languageDataBase = new MyDataBase(requireContext(), mDbFileName, mDbVersion);
            if (cursor != null) {
                if ( cursor.getCount() > 0 ) {
                    cursor.moveToFirst();
                    while (! cursor.isAfterLast() ) {
                        Pays pays;
                        // Countries that have servants in the current database are marked with " *"
                        if ( hasContent(languageDataBase, cursor.getString(1)) ) {
                            pays = new Pays(cursor.getString(0) + " *", cursor.getString(1));
                        } else {
                           pays = new Pays(cursor.getString(0), cursor.getString(1));
                        }
                        mPays.add(pays);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                Collections.sort(mPays);
            }
            languageDataBase.close();
            dataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when at least one confirmes row has the given code. Doubling each double quote
     * keeps a quote inside the code from ending the quoted literal.
     */
    private boolean hasContent(MyDataBase dataBase, String initialPays) {
        String escapedInitialPays = initialPays == null ? null : initialPays.replace("\"", "\"\"");
        Cursor cursor = dataBase.getDataInTableByRequest("SELECT numero FROM confirmes WHERE sigle_pays = \"" + escapedInitialPays + "\"");
        if ( cursor.getCount() > 0 ) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    private void configRecyclerView() {
        // The " *" marker added in getDataFromDB decides the branch: marked countries open
        // ServantActivity, and the others show the availability message.
        mPaysAdapter = new PaysAdapter(mPays, (pays, position) -> {
            if ( pays.getName().contains("*") ) {
                Intent intent = new Intent(getContext(), ServantActivity.class);
                // The title keeps its " *" marker and becomes part of the ServantActivity header;
                // the initial is the code that screen queries by.
                intent.putExtra("title", pays.getName());
                intent.putExtra("initial", pays.getInitial());
                startActivity(intent);
            } else {
                Toast.makeText(mContextRef.get(), getString(R.string.availability), Toast.LENGTH_LONG).show();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mPaysAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ( mContextRef != null ) {
            mContextRef.clear();
        }
    }
}
