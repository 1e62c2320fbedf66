/*
 * Lists the towns of one country from common.db, sorted by Ville's natural order, with a search
 * box that filters the list as the user types. Arguments come in through newInstance and are read
 * in onViewCreated before loading. Loading fills mVilles, the adapter is built on that list, and
 * then the search listener swaps the adapter's list in place. Tapping a town opens ContactActivity
 * with the town's number and name.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact.ville;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.ui.contact.ContactActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.VilleFragmentBinding;
import com.ralleria.prophetekacou.model.Ville;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.view.contact.VilleAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class VilleFragment extends Fragment {

    private VilleViewModel mViewModel;
    private static VilleFragment instance;
    private VilleFragmentBinding mBinding;
    private VilleAdapter mVilleAdapter;
    private ArrayList<Ville> mVilles;
    private String mDbFileName, mInitialPays;
    private int mCommonDbVersion;


    public static VilleFragment newInstance(String dbFileName, int commonDbVersion, String initial) {
        // One static instance is reused, and each call replaces its arguments, so the values from
        // the latest call are the ones read.
        if (instance == null) instance = new VilleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("db file name", dbFileName);
        bundle.putInt("common db version", commonDbVersion);
        bundle.putString("initial", initial);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = VilleFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(VilleViewModel.class);
        Bundle bundle = getArguments();
        // With no arguments the country code stays null, so the query compares sigle_pays with the
        // text "null" and finds no towns unless a row holds that value.
        if (bundle != null) {
            mDbFileName = bundle.getString("db file name");
            mCommonDbVersion = bundle.getInt("common db version");
            mInitialPays = bundle.getString("initial");
        }
        // Order matters here: the adapter needs the loaded list, and the search listener needs the
        // adapter.
        getVilleFromDB();
        configRecyclerView();
        addListenerToSearchView();
    }

    /**
     * Builds one Ville per row from column 0 (number) and column 1 (name). An empty result leaves
     * an empty list, and an exception is printed and leaves whatever was added before it.
     */
    private void getVilleFromDB() {
        mVilles = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(getActivity(), "common.db", mCommonDbVersion);
            String query = "SELECT * FROM ville WHERE sigle_pays = \"" + mInitialPays + "\"";
            Cursor cursor = myDataBase.getDataInTableByRequest(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Ville ville = new Ville(cursor.getInt(0), cursor.getString(1), mInitialPays);
                        mVilles.add(ville);
                        cursor.moveToNext();
                    }

                }
                cursor.close();
                // Sorting relies on Ville implementing Comparable. It runs only when a cursor was
                // returned.
                Collections.sort(mVilles);
            }
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configRecyclerView() {


        // The town's number is sent under the extra key "position" and its name under "title".
        mVilleAdapter = new VilleAdapter(mVilles,
                (ville, position) -> {
                    Intent intent = new Intent(getActivity(), ContactActivity.class);
                    intent.putExtra("position", ville.getNumber());
                    intent.putExtra("title", ville.getName());
                    startActivity(intent);
                });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView
                .addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider_grey600));
        mBinding.recyclerView.setAdapter(mVilleAdapter);
    }


    private void addListenerToSearchView() {
        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView apply its default submit handling, and filtering
                // happens only in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text restores the full list. Otherwise a name is kept when it contains the
                // text, compared after lowercasing both in the default locale; for example, "BO"
                // keeps any name containing "bo" in any case.
                ArrayList<Ville> villes = new ArrayList<>();
                if (newText.equalsIgnoreCase("")) {
                    Collections.sort(mVilles);
                    mVilleAdapter.setVilles(mVilles);
                    mVilleAdapter.notifyDataSetChanged();
                } else {
                    for (Ville ville : mVilles
                    ) {
                        if (ville.getName().toLowerCase().contains(newText.toLowerCase()))
                            villes.add(ville);
                    }
                    // Matches are collected in mVilles order and then sorted, so the filtered list
                    // keeps the same ordering as the full one.
                    Collections.sort(villes);
                    mVilleAdapter.setVilles(villes);
                    mVilleAdapter.notifyDataSetChanged();
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
    }
}
