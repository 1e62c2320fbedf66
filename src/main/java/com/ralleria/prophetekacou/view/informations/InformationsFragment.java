/*
 * Lists information items for the language title saved in the shared preferences, and opens a
 * tapped item in InformationDetailsActivity. onViewCreated sets up the toolbar, reads preference
 * values and builds the list and its adapter. It then observes the view model's items for that
 * language; each emission refills the shared list in place. A swipe or the refresh icon schedules
 * a sync through the injected scheduler. The spinner stops when WorkManager reports that unique
 * work named after the worker class has finished.
 */
package com.ralleria.prophetekacou.view.informations;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.FragmentInformationsBinding;
import com.ralleria.prophetekacou.model.Information;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.viewmodel.InformationsViewModel;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsScheduler;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class InformationsFragment extends Hilt_InformationsFragment implements InformationsAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "InformationsFragment";

    private FragmentInformationsBinding binding;
    private InformationsViewModel viewModel;

    private SharedPreferences mPreferences;
    /**
     * Parsed from the JSON stored under the download info key, as a map from a Long id to a
     * name-to-integer map. It stays null when that entry is empty.
     */
    private Map<Long, HashMap<String, Integer>> idAndPositInfo;
    private int mDbVersion, mCommonDbVersion;
    private String mDbFileName;
    private ArrayList<Information> mInformations;
    private InformationsAdapter mInformationsAdapter;

    /**
     * Assigned by InformationsFragment_MembersInjector; onRefresh calls it without a null check.
     */
    @Inject
    public ScheduleSyncModelsScheduler mScheduleSyncModelsScheduler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentInformationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(InformationsViewModel.class);

        configToolBar();

        binding.toolbarActualite.setTitle(getString(R.string.menu_informations));

        // Preferences must be loaded before getInformationsInDB, which reads them without a null
        // check. initRecyclerView must also come first, because that observer fills mInformations
        // and notifies mInformationsAdapter.
        mPreferences = getContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        getDataFromPreferences();
        initRecyclerView();
        getInformationsInDB();

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        WorkManager
                .getInstance(getContext())
                .getWorkInfosForUniqueWorkLiveData(ScheduleSyncModelsWorker.class.getName())
                .observe(getViewLifecycleOwner(), workInfos -> {
                    for (WorkInfo w : workInfos) {
                        // isFinished is true for succeeded, failed and cancelled work, so the
                        // spinner stops whatever the outcome. Any one finished entry in the list
                        // is enough.
                        if (w.getState().isFinished()) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        binding.refreshIv.setOnClickListener(v -> {
            // Calling onRefresh from code does not show the spinner the way a swipe does, so it is
            // turned on here first.
            binding.swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        });
    }

    /**
     * Casts the host to AppCompatActivity and NavigationActivity and expects it to hold
     * nav_host_fragment and nav_view, so this fragment works only inside such an activity. It
     * makes the toolbar the action bar and links the toolbar and the drawer to the nav controller.
     */
    private void configToolBar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbarActualite);
        NavController navController =
                ((NavHostFragment) requireActivity().getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment)).getNavController();
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController,
                appBarConfiguration);
        NavigationUI.setupWithNavController((NavigationView) requireActivity().findViewById(R.id.nav_view), navController);
    }

    private void getDataFromPreferences() {
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String title = mPreferences.getString("flag title selected", "Fran\u00e7ais");
            // The database version is stored under the language title itself, so the key
            // "Français" holds that language's version (default 1).
            mDbVersion = mPreferences.getInt(title, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);

            String json = mPreferences.getString("download info sermon", "");
            if (!json.isEmpty()) {
                idAndPositInfo = new Gson().fromJson(json, new TypeToken<HashMap<Long, HashMap<String, Integer>>>() {
                }.getType());
            }
        } else {
            // Without preferences the same defaults are used, and idAndPositInfo stays null.
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    private void initRecyclerView() {
        mInformations = new ArrayList<>();
        mInformationsAdapter = new InformationsAdapter(mInformations, this);
        binding.rvActualites.setAdapter(mInformationsAdapter);
        binding.rvActualites.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void getInformationsInDB() {
        String title = mPreferences.getString("flag title selected", "Fran\u00e7ais");
        viewModel.getInformationsByLanguage(title)
                .observe(getViewLifecycleOwner(), listInfo -> {
                    // A null emission leaves the old items in place, but the adapter is still
                    // notified.
                    if (listInfo != null) {
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds this same list object.
                        mInformations.clear();
                        mInformations.addAll(listInfo);
                    }
                    mInformationsAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onClick(Information information) {
        Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
        // These keys must match InformationDetailsActivity.getBundleParams. The publish date
        // travels under "updatedAt", and a null date is sent as empty text.
        intent.putExtra("objectId", information.getObjectId());
        intent.putExtra("updatedAt", (information.getPublishAt() != null) ? information.getPublishAt() : "");
        intent.putExtra("title", information.getTitle());
        intent.putExtra("content", information.getContent());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // This only starts the sync; the WorkManager observer set up in onViewCreated turns the
        // spinner off.
        mScheduleSyncModelsScheduler.schedule();
    }
}
