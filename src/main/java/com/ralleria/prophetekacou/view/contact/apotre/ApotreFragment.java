/*
 * Shows, in a RecyclerView, the ministers of one country, read from two SQLite databases. Callers
 * build it through newInstance or the four-argument constructor, which store the database file
 * name, both versions and the country initial in the arguments bundle. onViewCreated reads those
 * values back, fills mMinistres from common.db and the selected database, then gives that same
 * list to a MinistryAdapter. YouTube and Facebook clicks come back through MinistryListener and
 * open the link with an ACTION_VIEW intent.
 */
package com.ralleria.prophetekacou.view.contact.apotre;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.FragmentApotreBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Ministre;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.viewmodel.ApotreViewModel;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Fragment permettant d'afficher la liste des ministres résidents du Prophète dans le pays
 * selectionné.
 */
@AndroidEntryPoint(Fragment.class)
public class ApotreFragment extends Hilt_ApotreFragment {

    // DATA
    private FragmentApotreBinding mBinding;
    private ApotreViewModel mViewModel;
    private final static String TAG = ApotreFragment.class.getName();
    /**
     * Once set, newInstance returns this object again instead of creating a new fragment.
     */
    private static ApotreFragment instance; //Singleton Fragment
    /**
     * Versions passed to MyDataBase for the selected database and for common.db; they stay 0 when
     * no arguments were set.
     */
    private int mDbVersion, mCommonDbVersion; //Databases versions
    private String mInitialPays; //Initial du pays
    private String mDbFileName;
    /**
     * Filled by getMinistryFromDB and passed by reference to the adapter, so it must exist before
     * configRecyclerViewApo runs.
     */
    private ArrayList<Ministre> mMinistres; //Liste de ministres
    private MinistryAdapter mMinistryAdapter;

    public ApotreFragment() {
        // Required empty public constructor
    }

    /**
     * Uses the same four keys as newInstance, and onViewCreated reads them back, so the keys must
     * match in all three places.
     */
    public ApotreFragment(String dbFileName, int dbVersion, int commonDbVersion, String pays) {

        Bundle bundle = new Bundle();
        bundle.putString("db file name", dbFileName);
        bundle.putInt("db version", dbVersion);
        bundle.putInt("common db version", commonDbVersion);
        bundle.putString("initial", pays);
        setArguments(bundle);

    }

    /**
     * Implémentation du Singleton pattern pour retourner le fragment
     *
     * @return retourne l'instance ( s'il existe déjà ) ou une nouvelle
     * instance du fragment.
     */
    public static ApotreFragment newInstance(String dbFileName, int dbVersion, int commonDbVersion,
                                             String pays) {

        // The fragment is created only on the first call; later calls reuse it and only replace
        // its arguments bundle.
        if (instance == null) {
            instance = new ApotreFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putString("db file name", dbFileName);
        bundle.putInt("db version", dbVersion);
        bundle.putInt("common db version", commonDbVersion);
        bundle.putString("initial", pays);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mBinding = FragmentApotreBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(ApotreViewModel.class);
        // get data from the Activity
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, null strings and 0 versions; a null
        // initial is written as the text null by the string concatenation in the query below.
        if (bundle != null) {
            mDbFileName = bundle.getString("db file name");
            mDbVersion = bundle.getInt("db version");
            mCommonDbVersion = bundle.getInt("common db version");
            mInitialPays = bundle.getString("initial");
        }
        // Loading runs first because the adapter built next keeps the mMinistres reference; in the
        // reverse order the adapter would receive null.
        getMinistryFromDB();
        configRecyclerViewApo();
    }


    //Méthode permettant d'aller chercher les ministres correspondant au pays sélectionné
    private void getMinistryFromDB() {

        // Liste de ministres à afficher
        mMinistres = new ArrayList<>();

        MyDataBase commonDb;
        MyDataBase db;
        try {
            // Ministers come from common.db, filtered by country initial, and their charge titles
            // come from the selected database, which is opened only when at least one minister
            // matched; an initial of CI gives SELECT * FROM ministre WHERE sigle_pays = 'CI'.
            commonDb = new MyDataBase(requireContext(), "common.db", mCommonDbVersion);
            // The country initial is concatenated inside single quotes, so a value holding a quote
            // changes the query.
            String request = "SELECT * FROM ministre WHERE sigle_pays = "
                    + "'" + mInitialPays + "'";
            Cursor cursorMinistre = commonDb.getDataInTableByRequest(request);

            if (cursorMinistre != null) {
                if (cursorMinistre.getCount() > 0) {
                    db = new MyDataBase(requireContext(), mDbFileName, mDbVersion);
                    cursorMinistre.moveToFirst();
                    Ministre ministre;
                    String[] tels;
                    while (!cursorMinistre.isAfterLast()) {

                        // Columns 2 and 3 hold the two phone numbers; a NULL column gives null,
                        // which the adapter treats as no number.
                        tels = new String[]{cursorMinistre.getString(2), cursorMinistre.getString(3)};
                        String requestCharge = "SELECT titre FROM charge WHERE numero = "
                                + cursorMinistre.getInt(5);
                        Cursor cursorCharge = db.getDataInTableByRequest(requestCharge);
                        if (cursorCharge != null) {
                            // A minister whose charge number has no row in charge is skipped, so
                            // the list can be shorter than the cursor.
                            if (cursorCharge.getCount() > 0) {
                                cursorCharge.moveToFirst();
                                // The shown name is the charge title, a space, then column 1:
                                // title T and name N give T N. The last two arguments read column
                                // 8 before column 7.
                                ministre = new Ministre(cursorMinistre.getInt(0),
                                        cursorCharge.getString(0) + " " + cursorMinistre.getString(1),
                                        tels
                                        , cursorMinistre.getString(4),
                                        cursorMinistre.getInt(5),
                                        mInitialPays,
                                        cursorMinistre.getString(8),
                                        cursorMinistre.getString(7)
                                );
                                mMinistres.add(ministre);
                            }
                            cursorCharge.close();
                        }
                        cursorMinistre.moveToNext();

                    }
                    // One connection serves every charge lookup, so it is closed once after the
                    // loop.
                    db.close();
                }
                cursorMinistre.close();
            }

            commonDb.close();

        } catch (Exception e) {
            // A failure leaves mMinistres holding the rows added so far, and that partial list
            // still goes to the adapter.
            Log.e(TAG, "getMinistryFromDB: ", e);
        }
    }


    /**
     * Méthode utilisée pour configurer le RecyclerView
     */
    private void configRecyclerViewApo() {

        // Both callbacks parse the stored link into a Uri and start an ACTION_VIEW intent, so the
        // system picks the app that opens it.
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
        mBinding.recyclerViewApo.addItemDecoration(
                new DividerItemDecoration(getActivity(), R.drawable.divider_grey600));
        mBinding.recyclerViewApo.setAdapter(mMinistryAdapter);
    }

}
