/*
 * Shows the ministers of one country, read from the shared common.db database, in a list whose
 * rows have YouTube and Facebook buttons. newInstance stores the database names, versions and
 * country code as fragment arguments, and onViewCreated reads them back before anything is loaded.
 * Each minister's display name joins a charge title, looked up in a second, per-language database,
 * with the name stored in common.db. The list is filled before the adapter is built, because the
 * adapter takes mMinistres directly.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact.apotre;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.ApotreFragmentBinding;
import com.ralleria.prophetekacou.model.Ministre;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.view.contact.MinistryAdapter;

import java.util.ArrayList;

public class ApotreFragment extends Fragment {

    private ApotreViewModel mViewModel;
    private static ApotreFragment instance;
    private ApotreFragmentBinding mBinding;
    private MinistryAdapter mMinistryAdapter;
    private ArrayList<Ministre> mMinistres;
    private String mDbFileName, mInitialPays;
    private int mDbVersion, mCommonDbVersion;


    public static ApotreFragment newInstance(String dbFileName, int dbVersion, int commonDbVersion, String initialPays) {
        // One shared instance is kept in a static field, and each call replaces its arguments
        // bundle, so onViewCreated reads the values from the latest call.
        if (instance == null) instance = new ApotreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("db file name", dbFileName);
        bundle.putInt("db version", dbVersion);
        bundle.putInt("common db version", commonDbVersion);
        bundle.putString("initial", initialPays);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ApotreFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is fetched but nothing is read from it or stored in it here.
        mViewModel = new ViewModelProvider(this).get(ApotreViewModel.class);
        Bundle bundle = getArguments();
        // Without arguments the fields keep null and 0, and the query then compares sigle_pays
        // with the text "null".
        if (bundle != null) {
            mDbFileName = bundle.getString("db file name");
            mDbVersion = bundle.getInt("db version");
            mCommonDbVersion = bundle.getInt("common db version");
            mInitialPays = bundle.getString("initial");
        }
        // The load runs synchronously on the main thread during onViewCreated, and it must finish
        // before configRecyclerViewApo hands mMinistres to the adapter.
        getMinistryFromDB();
        configRecyclerViewApo();
    }

    /**
     * For each ministre row matching the country code, the charge number in column 5 is looked up
     * in the language database, and a Ministre is built named "title + space + column 1". For
     * example, title "T" and column 1 "N" give "T N". Rows with no matching charge are skipped,
     * and any exception is printed, leaving the list with the rows added before it.
     */
    private void getMinistryFromDB() {
        mMinistres = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(requireContext(), "common.db", mCommonDbVersion);
            String query = "SELECT * FROM ministre WHERE sigle_pays = \"" + mInitialPays + "\"";
            Cursor cursor = myDataBase.getDataInTableByRequest(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // The language database is opened only when at least one minister row exists,
                    // and it is closed after the loop.
                    MyDataBase languageDataBase = new MyDataBase(requireContext(), mDbFileName, mDbVersion);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Column indices follow the ministre table's column order, because the
                        // query uses SELECT *. Columns 2 and 3 form the sub-organism pair.
                        String[] sousOrganisme = {cursor.getString(2), cursor.getString(3)};
                        int numCharge = cursor.getInt(5);
                        query = "SELECT titre FROM charge WHERE numero = " + numCharge;
                        Cursor charge = languageDataBase.getDataInTableByRequest(query);
                        if (charge != null) {
                            if (charge.getCount() > 0) {
                                charge.moveToFirst();
                                Ministre ministre = new Ministre(cursor.getInt(0),
                                        charge.getString(0) + " " +  cursor.getString(1),
                                        sousOrganisme,
                                        cursor.getString(4),
                                        cursor.getInt(5),
                                        mInitialPays,
                                        cursor.getString(8),
                                        cursor.getString(7)
                                        );
                                mMinistres.add(ministre);
                            }
                            // Each charge cursor is closed on every row, including when it is
                            // empty.
                            charge.close();
                        }
                        cursor.moveToNext();
                    }
                    languageDataBase.close();
                }
                cursor.close();
            }
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configRecyclerViewApo() {
        // Both buttons hand the minister's stored link to whatever app handles ACTION_VIEW for
        // that URI.
        mMinistryAdapter = new MinistryAdapter(mMinistres, new MinistryAdapter.MinistryListener() {
            @Override
            public void clickOnYouTubeButton(Ministre ministre, int position) {
                Uri uri = Uri.parse(ministre.getYouTubePageLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void clickOnFaceBookButton(Ministre ministre, int position) {
                Uri uri = Uri.parse(ministre.getFaceBookPageLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mBinding.recyclerViewApo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerViewApo
                .addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider_grey600));
        mBinding.recyclerViewApo.setAdapter(mMinistryAdapter);
    }
}
