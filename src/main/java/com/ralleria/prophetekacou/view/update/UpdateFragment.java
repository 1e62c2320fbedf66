package com.ralleria.prophetekacou.view.update;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.UpdateFragmentBinding;
import com.ralleria.prophetekacou.model.LeanDatabase;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.utility.LeanCloudStreams;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.view.UpdateFlagAdapter;
import com.ralleria.prophetekacou.viewmodel.UpdateViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

/**
 * UpdateFragment display flag the user can download from or update from the server
 * and download progress if user wants to download a flag.
 * This fragment is displayed either by UpdateFlagActivity or inside NavigationActivity.
 * <p>
 * As UpdateFlagAdapter.Listener, it implements UpdateFlagAdapter interface.
 */
@AndroidEntryPoint(Fragment.class)
public class UpdateFragment extends Hilt_UpdateFragment implements UpdateFlagAdapter.Listener, LeanCloudStreams.Callbacks {
    /**
     * Fragment that lists flag databases from the server and downloads, updates or deletes their
     * local files. Only one download runs at a time, and the visibility of downloadCV is the lock
     * for it.
     */
    private static final String TAG = "UpdateFragment";
    private UpdateFragmentBinding mBinding;
    private UpdateViewModel mViewModel;
    /**
     * Adapter position of the flag being downloaded, refreshed once the file has been written.
     */
    private int mPosition;//List item position to update
    private ToUpdate mToUpdate = ToUpdate.OTHER;
    private LeanDatabase selectedDB; // flag selected for download
    private String mFlagNameSelected = "";//flag title to scroll to when recyclerView load lean databases from server

    private List<LeanDatabase> mLeanDatabases;
    private List<LeanDatabase> mListForRecyclerView;

    private UpdateFlagAdapter mUpdateFlagAdapter;

    private WeakReference<Context> mContextRef;

    /**
     * Holds the list-fetch subscription.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * A single thread writes each response body to disk so file writes never overlap.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Posts progress and results from the writer thread back to the main thread, where views may
     * be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    public UpdateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = UpdateFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Holds the application context, so a download or list request that ends after the view
        // is gone still reaches the files, preferences and toasts.
        mContextRef = new WeakReference<>(requireContext().getApplicationContext());
        mViewModel = new ViewModelProvider(requireActivity()).get(UpdateViewModel.class);

        /*
        bundle args contain a boolean signalling the fragment that
        it is displayed by an activity(e.g UpdateFlagActivity)
         */
        boolean activity = false;
        // Arguments may be missing or hold a bad flag type; the defaults (not activity, OTHER,
        // empty) are kept and the error is only logged.
        try {
            activity = requireArguments().getBoolean("activity");
            mToUpdate = ToUpdate.valueOf(requireArguments().getString("flag type"));
            mFlagNameSelected = requireArguments().getString("flag title selected", "");
        } catch (Exception e) {
            Log.e(TAG, "onViewCreated: ", e);
        }

        // Inside UpdateFlagActivity the activity's own navigation bar is used, so this app bar is
        // hidden.
        if (activity) {
            mBinding.appBarLayout.setVisibility(View.GONE);
        } else {
            configToolBar(); //conf toolBar for NavigationFragment
            mBinding.toolbar.setTitle(getString(R.string.downloading));
        }

        mLeanDatabases = new ArrayList<>();
        mListForRecyclerView = new ArrayList<>();

        configureRecycleView(); //config recycleView and his divider
        configureSwipeRefreshLayout();

        initDownloadCardView();

        // The list is fetched on every view creation and again on each swipe refresh.
        executeHttpRequestWithRetrofit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * this method is used by this fragment when it is used by the navigationView
     */
    private void configToolBar() {
        // Casts assume a NavigationActivity host that has a nav_host_fragment and nav_view; only
        // reached when the "activity" argument is false.
        AppCompatActivity compatActivity = (AppCompatActivity) requireActivity();
        compatActivity.setSupportActionBar(mBinding.toolbar);

        //configure navigation button
        @SuppressWarnings("ConstantConditions")
        NavHostFragment navHostFragment = (NavHostFragment) requireActivity()
                .getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        NavController navController = navHostFragment.getNavController();
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();

        NavigationUI.setupActionBarWithNavController(compatActivity, navController, appBarConfiguration);

        NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    /**
     * Configure recyclerView used to display Lean databases from server
     */
    private void configureRecycleView() {
        mUpdateFlagAdapter = new UpdateFlagAdapter(mListForRecyclerView, Glide.with(this), this);
        mBinding.flagListRV.setLayoutManager(new LinearLayoutManager(mContextRef.get()));
        mBinding.flagListRV.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey300));
        mBinding.flagListRV.setAdapter(mUpdateFlagAdapter);
    }

    private void configureSwipeRefreshLayout() {
        mBinding.swipeLayout.setOnRefreshListener(this::executeHttpRequestWithRetrofit);
    }

    /**
     * if 'temps.db' exist, it means than a new version of a flag is downloaded
     * temps.db correspond to the existing 'common.db' or 'x.db' file: when a flag update is requested
     * when temp.db exist, it is deleted if downloading does not fail and it is renamed if downloading fail
     */
    private void controlOnDbWhenDownloadingSuccess() {
        // On success the backup of the previous version is no longer needed.
        if (FileUtils.dbFileExist(mContextRef.get(), "temps.db")) {
            FileUtils.deleteDB(mContextRef.get(), "temps.db");
        }

        // Records the version of the downloaded flag, so later version checks compare against it.
        FileUtils.saveDbVersionInPreferences(mContextRef.get(), selectedDB);
    }

    /**
     * If downloading fails, it's particularly important to rename 'temps.db' to 'common.db' or 'x.db' file.
     * That way, the previous local db file is kept
     */
    private void controlOnDbWhenDownloadingError() {
        //delete the partially written file, then restore 'temps.db' if it exists
        FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());

        // Restores the previous file from its backup so a failed update does not lose the local
        // flag.
        if (FileUtils.dbFileExist(mContextRef.get(), "temps.db"))
            FileUtils.renameDbFile(mContextRef.get(), "temps.db", selectedDB.getFileName());
    }

    ///This section is the interface implementation//////////////////////////////////////////////

    /**
     * @param position item list position(item) download is requested from
     */
    @Override
    public void onClickOnDownloadDB(int position) {
        //check manually whether the "downloading view" is visible
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            // Only starts when no download card is showing; a second click during a download just
            // shows a toast.
            mPosition = position;
            //get LeanDatabase(flag' information) selected by user and make http download file
            selectedDB = mListForRecyclerView.get(position);
            executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
        } else {
            Toast.makeText(mContextRef.get(), R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * @param position item list position(item) update is requested from
     */
    @Override
    public void onClickOnUpdateDB(int position) {

        // Same single-download rule as onClickOnDownloadDB.
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            selectedDB = mListForRecyclerView.get(position);
            mPosition = position;
            //'temps.db' file is used to prevent from data loss when downloading fails
            //It is just deleted when downloading have succeeded
            if (FileUtils.renameDbFile(mContextRef.get(), selectedDB.getFileName(), "temps.db"))
                executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
                //if renaming failed, delete the current file before downloading
            else {
                // Without a backup the old file is dropped, so a failed update leaves no local
                // copy of this flag.
                FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());
                executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
            }
        } else
            Toast.makeText(mContextRef.get(), R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param position item list position(item) delete is requested from
     */
    @Override
    public void onClickOnDeleteDB(int position) {
        // Delete requests made during a download are ignored without any message.
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            FileUtils.deleteDB(mContextRef.get(), mListForRecyclerView.get(position).getFileName());
            mUpdateFlagAdapter.notifyItemChanged(position);

            // Deleting the common flag shows the banner again that asks the user to download it.
            if (mListForRecyclerView.get(position).getTitle().equals("common")) {
                mBinding.infoView.setText(R.string.indic_download_common_flag);
                mBinding.infoView.setBackgroundColor(Color.GREEN);
            }
        }

    }

    /**
     * Start update download progressView
     */
    private void executeDownloadHttpRequestWithRetrofit(String fileLink) {
        // Showing the card is what marks a download as running for the click handlers and the
        // activity.
        mBinding.downloadCV.getRoot().setVisibility(View.VISIBLE);
        mViewModel.setDownloadViewVisibility(true); //signal download is started
        mBinding.downloadCV.progressView.setVisibility(View.VISIBLE);
        mBinding.downloadCV.progressView.setIndeterminate(false);

        LeanCloudStreams.fetchDatabaseFile(this, fileLink);
    }

    @Override
    public void onResponse(ResponseBody body) {
        // Runs on the executor because reading the body performs network and disk I/O.
        mExecutorService.execute(() -> {
            if (writeResponseToDisk(body))
                mHandler.post(() -> updateUIAfterDownloading(Result.Success));
            else
                mHandler.post(() -> updateUIAfterDownloading(Result.Error));
        });
    }

    /**
     * If execution is caught in a failure
     * 1). reset UI
     * 2). Locally delete begun DB file and restore 'temps.db' if it exists
     */
    @Override
    public void onFailure() {
        // Network failure path: reset the card, then throw away the partial file and bring back
        // the backup.
        initDownloadCardView();

        FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());
        //if 'temps.db' exists, rename it back to the flag file
        if (FileUtils.dbFileExist(mContextRef.get(), "temps.db")) {

            // The file was deleted just above, so this check normally finds nothing.
            if (FileUtils.dbFileExist(mContextRef.get(), selectedDB.getFileName()))
                FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());

            FileUtils.renameDbFile(mContextRef.get(), "temps.db", selectedDB.getFileName());

        }

        Toast.makeText(mContextRef.get(), R.string.connection_failed, Toast.LENGTH_SHORT).show();
    }

    ///Http request section//////////////////////////////////////////////////////////////////////////////////////////

    /**
     * launch http request
     */
    private void executeHttpRequestWithRetrofit() {
        mDisposable.add(

                LeanCloudStreams.streamFetchLeanDatabases()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        //sort retrieved data and update mLeanDatabases and recyclerView list
                                leanCloud -> {
                                    //Update UI
                                    mBinding.circlePB.setVisibility(View.GONE);
                                    mBinding.descLabel.setVisibility(View.GONE);

                                    // Sorted with LeanDatabase's natural order; COMMON mode keeps
                                    // only the first element after sorting.
                                    List<LeanDatabase> leanDatabaseList = leanCloud.getResults();
                                    Collections.sort(leanDatabaseList);
                                    //* filter sorted leanDatabases request by UpdateFragment type
                                    switch (mToUpdate) {
                                        case COMMON:
                                            mLeanDatabases.clear();
                                            // subList(0, 1) throws when the server returns an
                                            // empty list.
                                            mLeanDatabases.addAll(leanDatabaseList.subList(0, 1));
                                            updateRecycleView(leanDatabaseList.subList(0, 1));
                                            break;
                                        case OTHER:
                                            mLeanDatabases.clear();
                                            mLeanDatabases.addAll(leanDatabaseList);
                                            updateRecycleView(leanDatabaseList);
                                            break;
                                    }

                                    // The green banner stays until common.db exists, whatever mode
                                    // the list is in.
                                    if (!FileUtils.dbFileExist(mContextRef.get(), "common.db")) {
                                        mBinding.infoView.setText(R.string.indic_download_common_flag);
                                        mBinding.infoView.setBackgroundColor(Color.GREEN);
                                    }

                                },
                                error -> {
                                    Log.e(TAG, "executeHttpRequestWithRetrofit: ", error);
                                    //when connection error occurs, just signal circle progressView is no more needed
                                    //signal swipe layout refresh is finished : this is used to hide refresh progressBar which is in front of the list
                                    //signal to UI the refresh error occurs
                                    mBinding.swipeLayout.setRefreshing(false);
                                    mBinding.circlePB.setVisibility(View.GONE);
                                    // Earlier results stay on screen after a failed refresh; the
                                    // error label appears only when nothing was loaded yet.
                                    if (mLeanDatabases.isEmpty()) {
                                        mBinding.descLabel.setText(R.string.connection_failed);
                                        mBinding.descLabel.setVisibility(View.VISIBLE);

                                        mBinding.infoView.setText("");
                                        mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);

                                    }
                                }

                        )

        );
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //                              UI UPDATE SECTION                                      //
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Fill the recyclerView list on first load, otherwise replace the items that differ
     * from the retrieved data and append the new ones
     *
     * @param leanDatabases Retrieved data from remote server(after this data is sorted)
     */
    private void updateRecycleView(List<LeanDatabase> leanDatabases) {
        //signal swipCompLayout stop animation
        mBinding.swipeLayout.setRefreshing(false);

        // First load fills the list in bulk. Later loads compare item by item and never remove
        // surplus rows, so the list never shrinks.
        if (mListForRecyclerView.isEmpty()) {
            mListForRecyclerView.addAll(leanDatabases);
            mUpdateFlagAdapter.notifyDataSetChanged();
            //if a flag name was passed to UpdateFragment, scroll to this flag position
            for (int i = 0; i < leanDatabases.size(); i++)
                if (leanDatabases.get(i).getTitle().equals(mFlagNameSelected)) {
                    mBinding.flagListRV.smoothScrollToPosition(i);
                    break;
                }

            //reset list clicked flag title
            mFlagNameSelected = "";

        } else {
            for (int i = 0; i < leanDatabases.size(); i++) {

                // Positions within the current list are replaced only when they differ; positions
                // beyond its end are appended.
                if (mListForRecyclerView.size() > i) {
                    if (leanDatabases.get(i).areDifferentTo(mListForRecyclerView.get(i))) { //check remote database is different from local database
                        mListForRecyclerView.set(i, leanDatabases.get(i));
                        mUpdateFlagAdapter.notifyItemChanged(i);
                    }
                } else {
                    mListForRecyclerView.add(leanDatabases.get(i));
                    mUpdateFlagAdapter.notifyItemInserted(i);

                }

                //if a flag name was passed to UpdateFragment, scroll to this flag position
                if (leanDatabases.get(i).getTitle().equals(mFlagNameSelected)) {
                    mBinding.flagListRV.smoothScrollToPosition(i);
                    //reset
                    mFlagNameSelected = "";
                }

            }
        }
    }

    /**
     * Reset download card view to it default state(hide card and disable progress)
     */
    private void initDownloadCardView() {
        // Resets to the idle state and tells the view model the download has ended, which allows
        // leaving and new downloads again.
        mBinding.downloadCV.getRoot().setVisibility(View.GONE);
        mViewModel.setDownloadViewVisibility(false);//signal download progress is done or not started
        mBinding.downloadCV.progressView.setVisibility(View.GONE);
        mBinding.downloadCV.progressView.setProgress(0);
        mBinding.downloadCV.progressView.setIndeterminate(true);
        mBinding.downloadCV.downloadingPercent.setText("0");
        mBinding.downloadCV.downloadProgressView.setText("0");

        mBinding.downloadCV.cancelButton.setVisibility(View.GONE);
    }

    /**
     * write response to disk if writing is successfully response result could be success
     *
     * @param body stream to write
     * @return whether writting is success or not
     */
    private boolean writeResponseToDisk(@NonNull ResponseBody body) {
        // Runs on the executor thread, where the fragment may be detached already; the
        // application context stays.
        Context context = mContextRef.get();
        if (context != null) {
            File rootDir = context.getExternalFilesDir(null);
            if (rootDir != null) {

                // Files go under app-specific external storage in a "data base" folder, so no
                // storage permission is needed.
                String dirPath = rootDir.getPath() + File.separator + "data base";
                //create directory if doesn't exists
                new File(dirPath).mkdirs();
                String fileName = selectedDB.getFileName();
                String filePath = dirPath + File.separator + fileName;
                File dbFile = new File(filePath);

                try (InputStream inputStream = body.byteStream();
                     OutputStream outputStream = new FileOutputStream(dbFile)) {

                    byte[] fileReader = new byte[4096];
                    // contentLength is -1 when the size is unknown; the progress UI then skips
                    // percent updates.
                    long length = body.contentLength();

                    // An int counter overflows after about 2 GB of data.
                    int totalBytes = 0;

                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1)
                            break;//when -1 is return cursor is at this end of stream
                        outputStream.write(fileReader, 0, read);

                        totalBytes += read;

                        // Each chunk posts a new Pair, so the main thread never reads a counter
                        // that is still changing.
                        Pair<Integer, Long> pair = new Pair<>(totalBytes, length);

                        mHandler.post(() -> updateDownloadingUI(pair));

                    }

                    outputStream.flush();

                    // 100 of 100 forces the bar to 100 % even when the length was unknown.
                    Pair<Integer, Long> pair = new Pair<>(100, 100L);
                    mHandler.post(() -> updateDownloadingUI(pair));
                    return true;
                } catch (IOException e) {
                    Log.e(TAG, "writeResponseToDisk: ", e);
                    // -1 of -1 marks a failure; the progress UI ignores it because the length is
                    // not positive.
                    Pair<Integer, Long> pair = new Pair<>(-1, -1L);
                    mHandler.post(() -> updateDownloadingUI(pair));//send failure sign : totalBytesInt = -1 and total bytes = -1
                    return false;
                }

            }
        }

        return false;
    }

    /**
     * Update progressView while downloading and display 100 percent value when download is successfully
     *
     * @param pair <totalBytesInt, length> used to calculate file downloading percent
     */
    private void updateDownloadingUI(Pair<Integer, Long> pair) {
        if (pair.second > 0) {
            // Example: 2048 bytes of 8192 gives 25.0, shown as "25 %".
            double percent = (pair.first.doubleValue() / pair.second.doubleValue()) * 100;
            int percentInt = (int) percent;
            String percentString = String.valueOf(percentInt) + " %";
            mBinding.downloadCV.progressView.setProgress(percentInt);
            mBinding.downloadCV.downloadingPercent.setText(percentString);
            // The total is cast to int for display, so sizes above the int range wrap around.
            mBinding.downloadCV.downloadProgressView.setText(String.format("%s / %s", FileUtils.getStringByteSize(pair.first), FileUtils.getStringByteSize(pair.second.intValue())));
        }
        if (pair.first == -1) {
        }

        if (pair.first == 100) {
        }

    }

    /**
     * Update UI after fetching process
     *
     * @param result enum indicate whether downloading is successful or fails
     */
    private void updateUIAfterDownloading(Result result) {

        // The card is reset before the next download may start below, so that download's own check
        // sees it as hidden.
        initDownloadCardView();

        switch (result) {
            case Success:
                controlOnDbWhenDownloadingSuccess();
                //notify list of item changed if downloading is successfully
                mUpdateFlagAdapter.notifyItemChanged(mPosition);

                // Chains downloads: after any success, fetch common.db if it is missing, or update
                // it when the server version is newer.
                if (!FileUtils.dbFileExist(mContextRef.get(), "common.db")) // if common.db doesn't exist launch downLoading
                    this.onClickOnDownloadDB(0);
                else if (FileUtils.versionIsGreaterThan(mContextRef.get(), mLeanDatabases.get(0))) //Check database new version
                    this.onClickOnUpdateDB(0);

                // selectedDB may already point to the chained common download, so this reads the
                // flag selected most recently.
                if (selectedDB.getTitle().equals("common")) {
                    mBinding.infoView.setText("");
                    mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            case Error:
                controlOnDbWhenDownloadingError();

                Toast.makeText(mContextRef.get(), R.string.saving_failed, Toast.LENGTH_SHORT).show();

                if (selectedDB.getTitle().equals("common")) {
                    // The banner depends on whether a common file survived, either as a restored
                    // backup or as the earlier file.
                    if (FileUtils.dbFileExist(mContextRef.get(), selectedDB.getFileName())) {
                        mBinding.infoView.setText("");
                        mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        mBinding.infoView.setText(R.string.indic_download_common_flag);
                        mBinding.infoView.setBackgroundColor(Color.GREEN);
                    }
                }
                break;

        }
    }

}
