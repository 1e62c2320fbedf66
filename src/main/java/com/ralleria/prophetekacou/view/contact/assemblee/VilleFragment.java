/*
 * Shows the cities of one country in a searchable list and opens AssembleeActivity for the city
 * the user taps. The country code and the database version come in through the fragment arguments
 * and are read in onViewCreated. They drive a single query on common.db that fills mVilles. That
 * list is built before the adapter is created, because the adapter is handed the same list. The
 * search box later swaps in filtered copies, while mVilles keeps every city.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.FragmentVilleBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Ville;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.viewmodel.VilleViewModel;

import java.util.ArrayList;
import java.util.Collections;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class VilleFragment extends Hilt_VilleFragment {

    /**
     * Tag for the Log.e call that reports a failed database read.
     */
    private static final String TAG = VilleFragment.class.getName();

    private FragmentVilleBinding mBinding;
    private String mDbFileName;
    private int mDbVersion;
    private VilleViewModel mViewModel;
    private int mCommonDbVersion;
    private String mInitialPays;
    /**
     * Full sorted city list for the country; filtering never removes from it and only hands the
     * adapter a new list.
     */
    private ArrayList<Ville> mVilles;
    private VilleAdapter mVilleAdapter;

    public VilleFragment() {}

    /**
     * Arguments go through a Bundle so they are restored after recreation. dbFileName is read back
     * but never used to open the database.
     */
    public VilleFragment(String dbFileName, int commonDbVersion, String pays) {
        // These three keys must match the strings read back in onViewCreated, or the values come
        // back as null or 0.
        Bundle args = new Bundle();
        args.putString("db file name", dbFileName);
        args.putInt("common db version", commonDbVersion);
        args.putString("initial", pays);
        setArguments(args);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        mBinding = FragmentVilleBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(VilleViewModel.class);
        Bundle args = getArguments();
        // Without arguments mInitialPays stays null, which string concatenation turns into the
        // text null in the query, and mCommonDbVersion stays 0.
        if(args != null) {
            mDbFileName = args.getString("db file name");
            mCommonDbVersion = args.getInt("common db version");
            mInitialPays = args.getString("initial");
        }

        // Must run before configRecyclerView, which hands mVilles to the adapter; in the other
        // order the adapter would receive null.
        getVilleFromDB();
        configRecyclerView();

        // SearchView
        addListenerToSearchView();
    }

    private void getVilleFromDB() {
        // Get data for villes recycler view
        mVilles = new ArrayList<>();

        try {
            MyDataBase myDataBase = new MyDataBase(getActivity(), "common.db", mCommonDbVersion);
            // The country code is pasted into the SQL between single quotes, so a value that
            // contains a quote changes the query.
            String sql = "SELECT * FROM ville WHERE sigle_pays = '" + mInitialPays + "'";
            Cursor cursor = myDataBase.getDataInTableByRequest(sql);
            if (cursor != null) {
                // The count check skips moveToFirst and the loop on an empty result.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Column 0 is read as the city number and column 1 as its name, so the
                        // table must keep that column order. The country is filled from
                        // mInitialPays rather than read from the row.
                        Ville ville = new Ville(cursor.getInt(0), cursor.getString(1), mInitialPays);
                        mVilles.add(ville);
                        cursor.moveToNext();
                    }
                }
                // Closing and sorting happen only when a cursor came back; a null cursor leaves
                // the list empty and unsorted.
                cursor.close();
                // Sorts by Ville's natural ordering, the same order the search handler applies to
                // its results.
                Collections.sort(mVilles);
            }

            myDataBase.close();
        } catch (Exception e) {
            Log.e(TAG, "getVilleFromDB: ", e);
        }
    }

    private void configRecyclerView() {
        // Configure city recycler view
        // Adapter
        mVilleAdapter = new VilleAdapter(mVilles, (ville, position) -> {
            Intent intent = new Intent(getActivity(), AssembleeActivity.class);
            intent.putExtra("position", ville.getNumber());
            intent.putExtra("title", ville.getName());
            startActivity(intent);
        });

        // RecyclerView
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider_grey600));
        mBinding.recyclerView.setAdapter(mVilleAdapter);
    }

    private void addListenerToSearchView() {
        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                ArrayList<Ville> newList = new ArrayList<>();
                // An empty query puts the full list back, so clearing the box undoes any filter.
                if(s.equalsIgnoreCase("")) {
                    Collections.sort(mVilles);
                    mVilleAdapter.setVilles(mVilles);
                    mVilleAdapter.notifyDataSetChanged();
                }
                else {
                    // Filtering always starts from the full mVilles, never from the last result,
                    // so deleting characters widens the match again. The test is a
                    // case-insensitive substring match: the query AN keeps any name containing an,
                    // An or AN anywhere.
                    for(Ville v : mVilles) {
                        if(v.getName().toLowerCase().contains(s.toLowerCase())) {
                            newList.add(v);
                        }
                    }
                    Collections.sort(newList);
                    mVilleAdapter.setVilles(newList);
                    mVilleAdapter.notifyDataSetChanged();
                }
                // True marks the text change as handled by this listener.
                return true;
            }
        });
    }
}
