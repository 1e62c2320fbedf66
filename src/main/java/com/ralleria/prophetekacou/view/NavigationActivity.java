/*
 * Hosts the drawer navigation and lets the user share or download the book for the selected
 * language as PDF or EPUB. onCreate starts network tracking, loads the book record for the
 * language stored in preferences, sets up the navigation controller and drawer, and observes the
 * unique download work. The share item opens a PDF/EPUB dialog, then a share/download dialog;
 * their callbacks set isPdfSelected and either send a file already on disk or enqueue
 * BookDownloadingWorker. When that work succeeds and shareOptionSelected is set, the observer
 * shares the downloaded file.
 */
package com.ralleria.prophetekacou.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityNavigationBinding;
import com.ralleria.prophetekacou.model.Livre;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.dialogbox.ShareSermonDialogFragment;
import com.ralleria.prophetekacou.view.share.ShareMenuDialogFragment;
import com.ralleria.prophetekacou.viewmodel.NavigationViewModel;
import com.ralleria.prophetekacou.workers.BookDownloadingWorker;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

@AndroidEntryPoint(AppCompatActivity.class)
public class NavigationActivity extends Hilt_NavigationActivity implements ShareSermonDialogFragment.ShareSermonDialogListener, ShareMenuDialogFragment.ShareMenuDialogListener {

    private static final String TAG = "NavigationActivity";

    /**
     * Set by the PDF/EPUB dialog callbacks and read later for the file extension, the download
     * link, the worker's MIME type and the share intent's MIME type, so it must be set before
     * share or download runs.
     */
    private boolean isPdfSelected = true;

    /**
     * Written by the network callback on API 21 and above, or once at creation below that; share
     * and download are refused while it is false.
     */
    private boolean networkAvailable = false;
    /**
     * True only when a download was enqueued so it can be shared; the work observer sends the file
     * only while this is set, and the download callback resets it to false.
     */
    private boolean shareOptionSelected = false;

    private AppBarConfiguration appBarConfiguration;
    public AppBarConfiguration getAppBarConfiguration() {
        return appBarConfiguration;
    }
    private NavController navController;

    /**
     * Holds the book query subscription so onDestroy can drop it.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * The callback of the network request made in configInternetNetwork, unregistered in onDestroy.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    private NavigationViewModel mNavigationViewModel;

    /**
     * Stays null until the book query returns a non-null book; share and download show the
     * availability toast until then.
     */
    private Livre mLivre;

    SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigationBinding binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs first so networkAvailable starts being tracked before the user can reach the share
        // dialogs.
        configInternetNetwork();

        // The view model and the preferences below must both exist before
        // getPdfAndEpubLinkFromDatabase, which reads the language from one and queries the other.
        mNavigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);

        // -- Get preference --
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);

        // 1- Charge the book pdf and epub data
        getPdfAndEpubLinkFromDatabase();

        // 2- Configure navigation component
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // navController and appBarConfiguration are only assigned when the host fragment is found.
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();

            // ** Passing each menu ID as a set of Ids because each **
            // ** menu should be considered as top level destinations **
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_predication,
                    R.id.nav_contacts,
                    R.id.nav_informations,
                    R.id.nav_update
                  )
                    .setOpenableLayout(binding.drawerLayout)
                    .build();
        }

        // Opens the drawer on every onCreate, including recreation after a configuration change.
        binding.drawerLayout.openDrawer(Gravity.START);

        // 3- Listen to share or download icon clic
        binding.navView.getMenu().getItem(1).setActionView(R.layout.share_menu_image);
        // -- Ajoute listener on item 'share' --
        binding.navView.getMenu().getItem(1).setOnMenuItemClickListener(menuItem -> {
            // Returning true marks the click as handled.
            NavigationActivity.this.showPdfOrEpubDialog();
            return true;
        });

        // 4- Listen to bookDownloadingWorker result
        WorkManager.getInstance(this)
                .getWorkInfosForUniqueWorkLiveData("Downloading book request")
                .observe(this, workInfos -> {
                    // The observed unique name must equal the one used in scheduleWorkManagerTask.
                    // Only a succeeded run gave a file: a failed or cancelled one shares nothing (the
                    // worker's notification tells of the failure); after recreation
                    // shareOptionSelected starts false, so a re-delivered finished run does not
                    // send the file again.
                    for (WorkInfo workInfo : workInfos) {
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            if (shareOptionSelected){
                                String fileLocalPath = workInfo.getOutputData().getString("local path");
                                // A run with no "local path" output leaves fileUri null instead of
                                // parsing a null string.
                                Uri fileUri = fileLocalPath != null ? Uri.parse(fileLocalPath) : null;
                                String downloadedFileName = workInfo.getOutputData().getString("downloaded file name");
                                NavigationActivity.this.sendFile(fileUri);
                            }
                        }
                    }
                });

    }

    /**
     * On API 21 and above, asks for a network with internet over Wi-Fi or cellular and flips
     * networkAvailable in onAvailable and onLost; below that it takes one snapshot of the active
     * network, which is never refreshed afterwards.
     */
    private void configInternetNetwork(){
        // -- Configure in internet connexion --
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            NetworkRequest request = builder.build();
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    networkAvailable = true;
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    networkAvailable = false;
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);

                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);

                }
            };

            // getSystemService(Class) exists from API 23; older versions use the string key and a
            // cast.
            ConnectivityManager connectivityManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? getSystemService(ConnectivityManager.class)
                    : (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE) ;
            // Callbacks arrive asynchronously, so networkAvailable stays false until the first
            // onAvailable.
            connectivityManager.requestNetwork(request, networkCallback);
            // -- End config connexion --

        } else {

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            networkAvailable = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
    }

    /**
     * Reads the language title that OtherFlagActivity stores under "flag title selected",
     * defaulting to "Français", runs the query on the io scheduler and handles the single result
     * on the main thread.
     */
    private void getPdfAndEpubLinkFromDatabase() {

        // Recuperate the choosen language and its book title
        String languageChoosen = mPreferences.getString("flag title selected", "Français");

        mDisposable.add(mNavigationViewModel.getBookByLanguage(languageChoosen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((book, error) -> {
                    // An error or a null book leaves mLivre as it was.
                    if ((error != null) || book == null) return;
                    mLivre = book;
                }));

    }

    public void showPdfOrEpubDialog() {

        // The share menu label, with every comma removed, becomes the dialog title.
        String title = getString(R.string.menu_share).replaceAll(",", "");
        DialogFragment dialog = new ShareSermonDialogFragment(title);
        dialog.show(getSupportFragmentManager(), ShareSermonDialogFragment.class.getName());

    }

    // -- Get the choosing between pdf or epub and wish to share or download --
    @Override
    public void onDialogPdfClick(DialogFragment dialog) {
        String dialogTitle = getString(R.string.dialog_message_share_pdf);
        // Must be set before the next dialog, since its share and download callbacks read it.
        isPdfSelected = true;
        this.showShareMenuDialog(dialogTitle);
        dialog.dismiss();
    }

    @Override
    public void onDialogEpubClick(DialogFragment dialog) {
        String dialogTitle = getString(R.string.dialog_message_share_epub);
        // Must be set before the next dialog, since its share and download callbacks read it.
        isPdfSelected = false;
        this.showShareMenuDialog(dialogTitle);
        dialog.dismiss();
    }

    private void showShareMenuDialog(String dialogTitle) {

        DialogFragment shareMenuDialogFragment = new ShareMenuDialogFragment(dialogTitle);
        shareMenuDialogFragment.show(getSupportFragmentManager(), "ShareMenuDialogFragment");

    }

    /// Callback when click share
    @Override
    public void onDialogShareClick(DialogInterface dialog) {

        // No book gives the availability toast and being offline gives the connection toast;
        // otherwise a local file with no newer version is sent at once, and any other case
        // enqueues a download that the work observer shares when it finishes.
        if (mLivre != null){

            // File name pdf or epub
            String fileNameExtension = isPdfSelected ? ".pdf" : ".epub";
            // Example: name "Le Livre\nTome: 1" with PDF becomes "Le Livre Tome: 1", then "Le
            // Livre Tome: 1.pdf", then "Le_Livre_Tome:_1.pdf", then "Le_Livre_Tome__1.pdf".
            String fileName = mLivre.getName().replaceAll("\n", " ")
                    .concat(fileNameExtension)
                    .replaceAll(" ", "_")
                    .replaceAll(":", "_");

            // The existence check sits inside this branch, so even a file already on disk cannot
            // be shared while offline.
            if (networkAvailable) {

                // If the fileName already exist or not
                String fileDirectory = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_DOWNLOADS;
                // API 21 and above looks in Documents, older versions in Downloads; the same
                // directory is used for the Uri below.
                if (FileUtils.isFileExist(this, fileName, fileDirectory)){
                    //File exist. Check the version if we have an update for this file
                    if (thereIsNewBookVersion()){
                        // Set before enqueueing so the work observer shares the fresh file when
                        // the download ends.
                        shareOptionSelected = true;
                        scheduleWorkManagerTask(this, fileName , isPdfSelected ? mLivre.getPdfLink() : mLivre.getEpubLink());
                    }
                    else{
                        Uri fileUri = FileUtils.getFileUri(this, fileName, fileDirectory);
                        sendFile(fileUri);
                    }
                }
                else{
                    shareOptionSelected = true;
                    scheduleWorkManagerTask(this, fileName, isPdfSelected ? mLivre.getPdfLink() : mLivre.getEpubLink());
                }
            }
            else{
                Toast.makeText(this, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, getString(R.string.availability), Toast.LENGTH_SHORT).show();
        }
        // Every path dismisses the dialog, including both toast cases.
        dialog.dismiss();
    }

    /**
     * The MIME type follows isPdfSelected at send time; the read grant lets the app picked in the
     * chooser open the content Uri.
     */
    private void sendFile(Uri fileUri) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType(isPdfSelected ? "application/pdf" : "application/epub+zip");
        Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.partager));
        startActivity(shareIntent);

    }

    /**
     * A version never stored counts as 1. Example: stored 1 and book version 2 gives true, so the
     * file is downloaded again.
     */
    private boolean thereIsNewBookVersion(){
        return  mLivre != null && mPreferences.getInt("book version", 1) < mLivre.getVersion();
    }

    @Override
    public void onDialogDownloadClick(DialogInterface dialog) {
        // Reset first so a download started here never opens the share sheet when it finishes.
        shareOptionSelected = false;
        if (mLivre != null){
            if (this.networkAvailable) {
                // File name pdf or epub
                String fileNameExtension = isPdfSelected ? ".pdf" : ".epub";
                String fileName = mLivre.getName().replaceAll("\n", " ")
                        .concat(fileNameExtension)
                        .replaceAll(" ", "_")
                        .replaceAll(":", "_");
                Toast.makeText(this, getString(R.string.downloading)+" "+fileName, Toast.LENGTH_LONG).show();
                scheduleWorkManagerTask(this, fileName, isPdfSelected ? mLivre.getPdfLink() : mLivre.getEpubLink());

            }
            else {
                Toast.makeText(this, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, getString(R.string.availability), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Callers check mLivre for null before calling, because its version goes into the worker's
     * input along with the file name, MIME type and URL.
     */
    private void scheduleWorkManagerTask(Context context, String fileName, String fileUrl) {
        String mimeType = isPdfSelected ? "application/pdf" : "application/epub+zip";
        Data inputData = new Data.Builder()
                .putString("downloaded file name", fileName)
                .putString("file mime type", mimeType)
                .putString("file url", fileUrl)
                .putInt("book version", mLivre.getVersion())
                .build();

        // The CONNECTED constraint holds the work until some network is up.
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(BookDownloadingWorker.class)
                .setInputData(inputData)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();

        // With KEEP, a request made while an earlier download under this name is still pending or
        // running is dropped, so the earlier file is the one delivered.
        WorkManager.getInstance(context).enqueueUniqueWork("Downloading book request", ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the toolbar gets no option items.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI handles up using the drawer configuration; the superclass handles it when
        // navigation does not.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    private void persistUri(Uri inputUri) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            getContentResolver().takePersistableUriPermission(inputUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
    }

    /**
     * clear disposes the pending book query so its callback cannot run after destruction; the
     * network request is released with its callback.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        // Dispose the disposable
        mDisposable.clear();
        if (networkCallback != null)
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }
}
