/*
 * Lists the remote database files fetched through LeanCloudStreams and lets the user download,
 * update or delete each one on local storage. A list request fills mLeanDatabases and the
 * RecyclerView rows. A row click stores the row in mPosition and selectedDB, shows the download
 * card and asks LeanCloudStreams for the file. Its callbacks hand the response body to
 * DownloadFileTask, which writes the file in the background and publishes progress to the card. On
 * the main thread the task then hides the card and either keeps the new file or restores the
 * temps.db backup. While the download card is visible, row clicks do not start another download.
 */
package com.ralleria.prophetekacou.controller.activity.ui.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralleria.prophetekacou.controller.activity.NavigationActivity;
import com.ralleria.prophetekacou.databinding.UpdateFragmentBinding;
import com.ralleria.prophetekacou.model.LeanDatabase;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.utility.LeanCloudStreams;
import com.ralleria.prophetekacou.view.UpdateFlagAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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

import okhttp3.ResponseBody;

public class UpdateFragment extends Fragment implements UpdateFlagAdapter.Listener, LeanCloudStreams.Callbacks {

    private static final String TAG = "UpdateFragment";
    /**
     * Chooses how much of the fetched list is shown: OTHER keeps the whole sorted list, COMMON
     * only its first entry. The "flag type" argument overrides this default.
     */
    private ToUpdate mToUpdate = ToUpdate.OTHER;
    // FOR DESIGN
    private UpdateFragmentBinding mBinding;
    private UpdateViewModel mViewModel;
    private UpdateFlagAdapter mUpdateFlagAdapter;
    private DownloadFileTask mDownloadFileTask;
    /**
     * All file helpers receive the context through this reference. It holds the application
     * context, so a download that finishes after onDestroyView still finds its files.
     */
    private WeakReference<Context> mContextRef;
    // FOR DATA
    private List<LeanDatabase> mLeanDatabases, mListForRecyclerView;
    /**
     * Row index and entry of the file being downloaded. They are set before each download and read
     * again by the callbacks and DownloadFileTask to name the file, refresh the row and restore
     * the backup.
     */
    private int mPosition;
    private LeanDatabase selectedDB; // current db selected
    /**
     * Title of the row to scroll to once the list arrives. It is reset to an empty string after
     * use so that later refreshes don't jump.
     */
    private String mFlagNameSelected = "";
    // FOR RX JAVA
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = UpdateFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContextRef = new WeakReference<>(requireContext().getApplicationContext());
        assert mContextRef != null;
        mViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        boolean isFromActivity = false;
        // A missing argument or an unknown "flag type" name throws here and is caught. The reads
        // after it are then skipped, so the fields keep their defaults: false, OTHER and an empty
        // scroll target.
        try {
            isFromActivity =  requireArguments().getBoolean("activity");
            mToUpdate = ToUpdate.valueOf(requireArguments().getString("flag type"));
            mFlagNameSelected = requireArguments().getString("flag title selected", "");
        } catch (Exception e) { e.printStackTrace(); }
        // Inside an activity the fragment's own app bar is hidden. Otherwise its toolbar becomes
        // the activity's action bar, wired to the navigation graph.
        if (isFromActivity) mBinding.appBarLayout.setVisibility(View.GONE);
        else {
            configToolBar();
            mBinding.toolbar.setTitle(getString(R.string.downloading));
        }
        // init lists
        mLeanDatabases = new ArrayList<>();
        mListForRecyclerView = new ArrayList<>();
        // configure view
        this.configureRecycleView();
        this.configureSwipeRefreshLayout();
        this.initDownloadCardView();
        this.executeHttpRequestWithRetrofit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Dispose subscription
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposeWhenDestroy();
    }


    // --------------------
    // CONFIGURATION
    // --------------------

    private void configToolBar() {
        // 0 - Get the navController
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mBinding.toolbar);
        // Requires the host to be a NavigationActivity that contains nav_host_fragment and
        // nav_view; the casts and lookups depend on it.
        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assert navHostFragment != null;
        NavController navController = navHostFragment.getNavController();
        // 1 - Get the appBarConfiguration
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();
        // 2 - Configure ActionBar
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(),
                navController, appBarConfiguration);
        //3 - Configure NavigationView
        NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    // 1 - Configure RecyclerView, Adapter, LayoutManager & glue it together
    private void configureRecycleView(){
        // The adapter is given mListForRecyclerView itself, so rows change by mutating that list
        // and notifying the adapter, not by replacing the list.
        mUpdateFlagAdapter = new UpdateFlagAdapter(mListForRecyclerView, Glide.with(this), this);
        mBinding.flagListRV.setLayoutManager(new LinearLayoutManager(mContextRef.get()));
        mBinding.flagListRV.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey300));
        mBinding.flagListRV.setAdapter(mUpdateFlagAdapter);
    }

    // 2 - Configure SwipeRefreshLayout
    private void configureSwipeRefreshLayout() {
        // Swipe to refresh reruns the list request. The spinner is stopped either in
        // updateRecycleView or in the error handler.
        mBinding.swipeLayout.setOnRefreshListener(this::executeHttpRequestWithRetrofit);
    }

    // 3 - Drop the backup file and save the new db version
    private void controlOnDbWhenDownloadingSuccess() {
        // Delete temps.db file if exist
        if (FileUtils.dbFileExist(mContextRef.get(),"temps.db")) {
            FileUtils.deleteDB(mContextRef.get(),"temps.db");
            Log.i(TAG, "controlOnDbWhenDownloadingSuccess: temps.db file was deleted");
        }
        FileUtils.saveDbVersionInPreferences(mContextRef.get(), selectedDB);
    }

    // 4 - Remove the broken file and restore the backup if any
    private void controlOnDbWhenDownloadingError() {
        // The partly written file is removed first. Then temps.db, if an update made one, is
        // renamed back to the database's name so the previous version survives a failed save.
        FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());
        if (FileUtils.dbFileExist(mContextRef.get(),"temps.db"))
            FileUtils.renameDbFile(mContextRef.get(),"temps.db", selectedDB.getFileName());
    }


    // --------------------
    // ACTION (CallBack)
    // --------------------

    @Override
    public void onClickOnDownloadDB(int position) {
        // A visible download card means a download is running, so the click only shows a toast.
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE){
            mPosition = position;
            selectedDB = mListForRecyclerView.get(position);
            this.executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
        }else
            Toast.makeText(mContextRef.get(), R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickOnUpdateDB(int position) {
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            selectedDB = mListForRecyclerView.get(position);
            mPosition = position;
            // The current file is renamed to temps.db as a backup before the download replaces it.
            // If renaming fails, the old file is deleted and the download goes ahead with no
            // backup to restore.
            if (FileUtils.renameDbFile(mContextRef.get(), selectedDB.getFileName(), "temps.db"))
                this.executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
            else {
                Log.i(TAG, "onClickOnUpdateDB: Renaming file failed");
                FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());
                this.executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
            }
        } else
            Toast.makeText(mContextRef.get(), R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickOnDeleteDB(int position) {
        // Deletion is ignored silently while a download runs. Otherwise the row is re-bound to
        // reflect the deleted file, and deleting the entry titled common brings back the green
        // hint to download it.
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            FileUtils.deleteDB(mContextRef.get(), mListForRecyclerView.get(position).getFileName());
            mUpdateFlagAdapter.notifyItemChanged(position);
            if (mListForRecyclerView.get(position).getTitle().equals("common")) {
                mBinding.infoView.setText(R.string.indic_download_common_flag);
                mBinding.infoView.setBackgroundColor(Color.GREEN);
            }
        }
    }

    // --------------------
    // HTTP REQUEST (Retrofit)
    // --------------------

    // download database file
    private void executeDownloadHttpRequestWithRetrofit(String fileLink){
        // 1 - Show download view
        mBinding.downloadCV.getRoot().setVisibility(View.VISIBLE);
        // The visibility is also pushed to UpdateViewModel; initDownloadCardView sets it back to
        // false.
        mViewModel.setDownloadViewVisibility(true);
        mBinding.downloadCV.progressView.setVisibility(View.VISIBLE);
        // Determinate mode lets onProgressUpdate set percentages; initDownloadCardView switches
        // back to indeterminate.
        mBinding.downloadCV.progressView.setIndeterminate(false);
        // The result comes back through onResponse or onFailure on this fragment.
        LeanCloudStreams.fetchDatabaseFile(this, fileLink);
    }

    // 2 - Called if HTTP Request is ok
    @Override
    public void onResponse(ResponseBody response) {
        // A new task is created for each download because an AsyncTask instance can run only once.
        // writeResponseToDisk reports progress through this field.
        mDownloadFileTask = new DownloadFileTask();
        mDownloadFileTask.execute(response);
    }

    // 3 - error HTTP request
    @Override
    public void onFailure() {
        // The card is reset first so that clicks are accepted again. The target file is deleted,
        // and a temps.db backup, if present, is renamed back to the database's name.
        this.initDownloadCardView();
        FileUtils.deleteDB(mContextRef.get(), selectedDB.getFileName());
        if (FileUtils.dbFileExist(mContextRef.get(),"temps.db")) {
            if (FileUtils.dbFileExist(mContextRef.get(),selectedDB.getFileName()))
                FileUtils.deleteDB(mContextRef.get(),selectedDB.getFileName());
            FileUtils.renameDbFile(mContextRef.get(),"temps.db", selectedDB.getFileName());
        }
        Toast.makeText(mContextRef.get(), R.string.connection_failed, Toast.LENGTH_SHORT).show();
    }

    // get flag list
    private void executeHttpRequestWithRetrofit(){
        // Runs the list fetch on the io scheduler and handles the result on the main thread, since
        // the handlers touch views. It is called at view creation and on each swipe refresh.
        this.mDisposable.add(LeanCloudStreams.streamFetchLeanDatabases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leanCloud -> {
                    // 1 - View configuration
                    mBinding.circlePB.setVisibility(View.GONE);
                    mBinding.descLabel.setVisibility(View.GONE);
                    // 2 - Update data
                    List<LeanDatabase> dbList = leanCloud.getResults();
                    // Sorted by LeanDatabase's own ordering. So in COMMON mode the first sorted
                    // entry is the one kept, and onPostExecute later downloads index 0 of
                    // mLeanDatabases when common.db is missing.
                    Collections.sort(dbList);
                    switch (mToUpdate) {
                        case OTHER :
                            mLeanDatabases.clear();
                            mLeanDatabases.addAll(dbList);
                            this.updateRecycleView(dbList);
                            break;
                        case COMMON:
                            dbList = dbList.subList(0, 1);
                            mLeanDatabases.clear();
                            mLeanDatabases.addAll(dbList);
                            this.updateRecycleView(dbList);
                            break;
                    }
                    // info message
                    if(!FileUtils.dbFileExist(mContextRef.get(),"common.db")){
                        mBinding.infoView.setText(R.string.indic_download_common_flag);
                        mBinding.infoView.setBackgroundColor(Color.GREEN);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mBinding.swipeLayout.setRefreshing(false);
                    mBinding.circlePB.setVisibility(View.GONE);
                    // The failure text replaces the screen only when nothing has loaded yet. After
                    // an earlier success the old rows stay and only the spinners stop.
                    if (mLeanDatabases.isEmpty()) {
                        mBinding.descLabel.setText(R.string.connection_failed);
                        mBinding.descLabel.setVisibility(View.VISIBLE);
                        mBinding.infoView.setText("");
                        mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }));
    }


    // --------------------
    // UTILS
    // --------------------

    private void disposeWhenDestroy(){
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // clear() disposes every added subscription but leaves the container usable.
        mDisposable.clear();
    }

    /**
     * On the first load it copies all entries and scrolls to the entry titled mFlagNameSelected.
     * Later loads compare entries index by index: a changed entry (per areDifferentTo) is
     * replaced, extra ones are appended, and rows past the new list's end are kept. Example: old
     * rows [a, b, c] and new list [a, b2] give row 1 replaced by b2 and row 2 left as c.
     */
    private void updateRecycleView(List<LeanDatabase> list) {
        this.mBinding.swipeLayout.setRefreshing(false);
        if (this.mListForRecyclerView.size() <= 0) {
            this.mListForRecyclerView.addAll(list);
            this.mUpdateFlagAdapter.notifyDataSetChanged();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTitle().equals(mFlagNameSelected)) {
                    mBinding.flagListRV.smoothScrollToPosition(i);
                    break;
                }
            }
            // Cleared even when no title matched, so later refreshes never scroll for this
            // argument.
            this.mFlagNameSelected = "";
        }else {
            for (int i = 0; i < list.size(); i++) {
                if (mListForRecyclerView.size() > i) {
                    if (list.get(i).areDifferentTo(mListForRecyclerView.get(i))) {
                        mListForRecyclerView.set(i, list.get(i));
                        mUpdateFlagAdapter.notifyItemChanged(i);
                    }
                } else {
                    mListForRecyclerView.add(list.get(i));
                    mUpdateFlagAdapter.notifyItemInserted(i);
                }

                // On refreshes the scroll target is honoured once and then cleared.
                if (list.get(i).getTitle().equals(mFlagNameSelected)) {
                    mBinding.flagListRV.smoothScrollToPosition(i);
                    this.mFlagNameSelected = "";
                }
            }
        }
    }

    /**
     * Returns the card to its idle state: hidden, which reopens row clicks, progress 0 in
     * indeterminate mode, both counters "0" and the cancel button hidden. It is called at start,
     * after each download and on request failure.
     */
    private void initDownloadCardView(){
        mBinding.downloadCV.getRoot().setVisibility(View.GONE);
        mViewModel.setDownloadViewVisibility(false);
        mBinding.downloadCV.progressView.setVisibility(View.GONE);
        mBinding.downloadCV.progressView.setProgress(0);
        mBinding.downloadCV.progressView.setIndeterminate(true);
        mBinding.downloadCV.downloadingPercent.setText("0");
        mBinding.downloadCV.downloadProgressView.setText("0");
        mBinding.downloadCV.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Runs on the AsyncTask worker thread, from doInBackground. The file goes to the app's
     * external files directory under "data base" with the entry's file name. mkdirs also returns
     * false when the folder already exists, so the log line only informs. Each 4096-byte chunk
     * publishes a pair of (bytes so far, total length).
     */
    private boolean writeResponseToDisk(ResponseBody body) {
        // App-specific directory on external storage
        File filesDir = mContextRef.get().getExternalFilesDir(null);
        assert filesDir != null;
        String folder_main = filesDir.getPath()+File.separator+"data base";
        // create folder
        File f = new File(folder_main);
        if (!f.mkdirs()) Log.i(TAG, "download: folder data base not created");
        else Log.i(TAG, "download: folder data base was created");
        String dbFileName = selectedDB.getFileName();
        folder_main = folder_main +File.separator+dbFileName;
        File outputFile = new File(folder_main);
        try (InputStream inputStream = body.byteStream();
             OutputStream outputStream = new FileOutputStream(outputFile)) {
            byte[] fileReader;
            long fileSize, fileSizeDownloaded;
            fileReader = new byte[4096];
            // OkHttp's contentLength is -1 when the length is unknown. onProgressUpdate then skips
            // the bar update, because the total is not positive.
            fileSize = body.contentLength();
            fileSizeDownloaded = 0;
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) break;
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                Pair<Integer, Long> values = new Pair<>((int) fileSizeDownloaded, fileSize);
                mDownloadFileTask.doProgress(values);
            }
            outputStream.flush();
            Log.d(TAG, outputFile.getPath());
            // A final (100, 100) pair sets the bar to 100/100*100 = 100 %, even when chunk updates
            // were skipped because the length was unknown.
            Pair<Integer, Long> values = new Pair<>(100, (long) 100);
            mDownloadFileTask.doProgress(values);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A (-1, -1) pair marks failure. Its non-positive total leaves the bar as it is.
            Pair<Integer, Long> values = new Pair<>(-1, (long) -1);
            mDownloadFileTask.doProgress(values);
            return false;
        }
    }

    // --------------------
    // TASK (Download database)
    // --------------------

    @SuppressLint("StaticFieldLeak")
    private class DownloadFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... responseBodies) {
            // The returned string selects the branch taken in onPostExecute.
            if (writeResponseToDisk(responseBodies[0])) return "success";
            else return "error";
        }

        @SafeVarargs
        @Override
        protected final void onProgressUpdate(Pair<Integer, Long>... progress) {
            super.onProgressUpdate(progress);
            Log.d("API123", progress[0].second + " ");
            if (progress[0].second > 0) {
                // Example: 2048 of 8192 bytes gives 2048 / 8192 * 100 = 25, shown as "25 %" with
                // both sizes formatted by FileUtils. Dividing as doubles keeps partial values from
                // truncating to 0 as integer division would.
                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100);
                mBinding.downloadCV.progressView.setProgress(currentProgress);
                mBinding.downloadCV.downloadingPercent.setText(currentProgress + " %");
                mBinding.downloadCV.downloadProgressView.setText(String.format( "%s / %s",
                        FileUtils.getStringByteSize(progress[0].first), FileUtils.getStringByteSize(progress[0].second.intValue())));
            }
            if (progress[0].first == 100) {
                // download is complete
            }
            if (progress[0].first == -1) {
                // download failed
            }
        }

        /**
         * publishProgress is protected in AsyncTask, so this wrapper lets the fragment's
         * writeResponseToDisk post updates, which AsyncTask delivers to onProgressUpdate on the
         * main thread.
         */
        public void doProgress(Pair<Integer, Long> progressDetails) {
            publishProgress(progressDetails);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute: " + result);
            initDownloadCardView();
            switch (result) {
                case "success":
                    controlOnDbWhenDownloadingSuccess();
                    mUpdateFlagAdapter.notifyItemChanged(mPosition);
                    if (!FileUtils.dbFileExist(mContextRef.get(),"common.db")) {
                        mPosition = 0;
                        selectedDB = mLeanDatabases.get(0);
                        executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
                    }
                    if (selectedDB.getTitle().equals("common")) {
                        mBinding.infoView.setText("");
                        mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case "error":
                    controlOnDbWhenDownloadingError();
                    Toast.makeText(mContextRef.get(), R.string.saving_failed, Toast.LENGTH_SHORT).show();
                    if (selectedDB.getTitle().equals("common")){
                        if (FileUtils.dbFileExist(mContextRef.get(),selectedDB.getFileName())) {
                            mBinding.infoView.setText("");
                            mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                        }else {
                            mBinding.infoView.setText(R.string.indic_download_common_flag);
                            mBinding.infoView.setBackgroundColor(Color.GREEN);
                        }
                    }
                    break;
            }
        }
    }

}
