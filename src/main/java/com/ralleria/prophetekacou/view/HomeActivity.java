/*
 * Home screen where the user picks a language. onCreate sets up the back handler, version title
 * and the "pkp_app" preferences, copies the bundled databases assets on a background thread, wires
 * the flag buttons, underlines the privacy link, asks for notification permission and schedules
 * model sync through the injected scheduler. A main-language flag stores its database file name
 * and title; if both that database and common.db exist it saves them in preferences and opens
 * NavigationActivity, otherwise UpdateFlagActivity. The Hindi, other-language and annex flags open
 * OtherFlagActivity with a "flag type" extra instead. Back shows a rate dialog on the first press
 * and closes the screen on the second.
 */
package com.ralleria.prophetekacou.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityHomeBinding;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.dialogbox.RateDialogFragment;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsScheduler;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class HomeActivity extends Hilt_HomeActivity
        implements RateDialogFragment.Listener,
        PopupMenu.OnMenuItemClickListener{

    private static final String TAG = "HomeActivity";
    private ActivityHomeBinding binding;
    /**
     * Opened once in onCreate; every later read and write of the rating and database-choice keys
     * goes through it.
     */
    private SharedPreferences mPreferences;
    /**
     * Set by onClickOnFlag just before checkDBFileAndOpenNextActivity reads it; null until a main
     * flag is clicked.
     */
    private String mDbFileName ;
    private Boolean mStackRoot;
    /**
     * Counts back presses since the last onResume, which resets it to 0.
     */
    private int exitCounter = 0;
    /**
     * A single thread runs the asset copy off the UI thread; onDestroy shuts it down, and the
     * thread ends once the copy is done.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * The display name of the last flag clicked; it goes both into preferences and into the update
     * screen's extras.
     */
    private String mTitle ;
    @Inject
    public ScheduleSyncModelsScheduler mScheduleSyncModelsScheduler;
    /**
     * Identifies the notification permission request so onRequestPermissionsResult can recognise
     * its answer.
     */
    private final int requestCodePostNot = 1993;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                if (mStackRoot) {
                    // Only the first press tries to show the rate dialog; whether it shows is
                    // decided by showRateDialogFragment.
                    if (exitCounter < 1) {
                        showRateDialogFragment();
                    }
                    // The press is counted even when the dialog is not shown. Trace: press one
                    // moves 0 to 1 and may show the dialog, press two moves 1 to 2 and finishes.
                    exitCounter++;
                    if (exitCounter==2) {
                        finish();
                    }
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });

        configNavBar();
        // Configuration of Shared Preferences
        configSharePreferences();

        // The copy runs on the single worker thread so the main thread is not blocked; a failure
        // is only logged, with nothing shown to the user.
        executorService.submit(() -> {
            try {
                // The lambda captures the activity, so the activity stays referenced until the
                // copy returns.
                FileUtils.copyAssets(this, "databases", getString(R.string.db_folder));
            } catch (IOException e) {
                Log.e(TAG, "onCreate: ",e );
            }
        });

        // Configuration of ItemClickListener
        setClickListenerOnFlag();

        // The span covers the whole label text, from 0 to its full length.
        SpannableString spannableString = new SpannableString(binding.privacyPolicy.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        binding.privacyPolicy.setText(spannableString);
        binding.privacyPolicy.setOnClickListener(v -> clickOnPrivacyPolicy());
        // Runs before scheduling, so on a first launch the permission prompt is shown while sync
        // is being set up.
        checkNotificationPermission();

        // WorkManager
        mScheduleSyncModelsScheduler.schedule();

    }

    /**
     * The request is made only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission.
     */
    private void checkNotificationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        requestCodePostNot
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested; any other
        // request code also ends in the denied log.
        if (requestCode == requestCodePostNot && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "onRequestPermissionsResult: Post notifications permission granted");
        } else {
            Log.i(TAG, "onRequestPermissionsResult: Post notifications permission denied");
        }
    }

    private void clickOnPrivacyPolicy() {
        try {
            // Any failure, such as no app able to open the link, is logged and the tap does
            // nothing.
            Uri uri = Uri.parse(getString(R.string.privecyPolicyLink));

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        }catch (Exception e){
            Log.e(TAG, "clickOnPrivacyPolicy: ", e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sets mStackRoot before any back press can arrive, so the back handler never reads it
        // before it is set.
        checkIfStackExist();
        // Resetting here restarts the two-press sequence each time the user comes back to this
        // screen.
        exitCounter = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a copy already running finish and accepts no new tasks; it does not
        // interrupt the worker.
        executorService.shutdown();
    }

    /**
     * Configuration of toolbar version info
     */
    private void configNavBar(){
        // The version number is substituted into the infoVersion format string.
        String info = getString(R.string.infoVersion, getString(R.string.versionNumber));
        binding.titleView.setText(info);
    }

    /*---------------------------------------------------
                   CONFIG SHARED PREFERENCES
    ----------------------------------------------------*/
    private void configSharePreferences(){
        // sharePreference
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    /*---------------------------------------------------
                    LAUCHING ACTIVITY
    ----------------------------------------------------*/
    private void lunchNavigationActivity(String dbTitle){
        // put the database selected by the user in the SharedPreference
        mPreferences.edit().putString("db file name", mDbFileName).apply();
        // Each key gets its own apply; apply updates the in-memory values at once, so a reader in
        // this process sees both before the disk write finishes.
        mPreferences.edit().putString("flag title selected", dbTitle).apply();

        Intent intent = new Intent(this, NavigationActivity.class);
        startActivity(intent);
    }

    private void openUpdateFlagActivity(){
        // open the screen for downloading the flags
        Intent intent = new Intent(this, UpdateFlagActivity.class);
        // mTitle is still null here when the menu opens this screen before any flag was clicked.
        intent.putExtra("flag type", ToUpdate.OTHER.toString());
        intent.putExtra("flag title selected", mTitle);
        startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final int id = menuItem.getItemId();

        // Returning true marks the item as handled; false lets other handlers see unknown ids.
        if (id == R.id.playstore_action) {
            onClickBtPkpStore();
            return true;
        } else if (id == R.id.flag_action) {
            openUpdateFlagActivity();
            return true;
        }

        return false;
    }

    /*---------------------------------------------------
                  HANDLING CLICK LISTENER
    ----------------------------------------------------*/

    // Configure click listeners for all flags
    private void setClickListenerOnFlag() {

        // Configure click listeners for French flag
        binding.ibFrenchFlag.setOnClickListener(view -> {
            // Database file name for French
            onClickOnFlag("matth25v6_fr.db", "Français");
        });

        // Configure click listeners for English flag
        binding.ibEnglishFlag.setOnClickListener(view -> {
            // Database file name for English
            onClickOnFlag("matth25v6_en.db", "English");

        });

        // Configure click listeners for Spanish flag
        binding.ibSpanishFlag.setOnClickListener(view -> {
            // Database file name for Spanish
            onClickOnFlag("matth25v6_es.db", "Español");

        });

        // Configure click listeners for Port flag
        binding.ibPortFlag.setOnClickListener(view -> {
            // Database file name for Portuguese
            onClickOnFlag("matth25v6_pt.db", "Português");

        });

        // Configure click listeners for China flag
        binding.ibChinaFlag.setOnClickListener(view -> {
            // Database file name for Chinese
            onClickOnFlag("matth25v6_zh.db", "中国");

        });

        // Configure click listeners for Hindi flag
        binding.ibHindiFlag.setOnClickListener(view -> {
            // Hindi opens a list of flags instead of picking a database directly.
            onClickIndiaFlag();

        });

        // Configure click listeners for Iran flag
        binding.ibPesianFlag.setOnClickListener(view -> {
                    // Database file name for Persian
                    onClickOnFlag("matth25v6_fa.db", "فارسی (Persian)");

                });

        // Configure click listeners for Arabe flag
        binding.ibArabeFlag.setOnClickListener(view -> {
                    // Database file name for Arabic
                    onClickOnFlag("matth25v6_ar.db", "العربية (Arabic)");

                });

        // Configure click listeners for Annex flag
        binding.ibAnnexFlag.setOnClickListener(view -> onClickAnnexFlag());

        // Configure click listeners for other lang flag
        binding.ibOtherFlag.setOnClickListener(view -> onClickOtherLangFlag());

        // Configure click listener for Store link
        binding.indicPlayStoreLink.setOnClickListener(view -> onClickStoreLink());

        // Configure click listener for update app
        binding.updateApp.setOnClickListener(view -> showPopupMenu());
    }

    /**
     * Both the selected database and common.db must be present; if either one is missing, the user
     * is sent to download.
     */
    private void checkDBFileAndOpenNextActivity() {
        // Check if Database file with mDbFileName exist
        if (FileUtils.dbFileExist(this, mDbFileName)
                && FileUtils.dbFileExist(this, "common.db")){
            lunchNavigationActivity(mTitle);
        }else {
            openUpdateFlagActivity();
        }
    }

    /**
     * The fields are set first because checkDBFileAndOpenNextActivity reads them rather than
     * taking parameters.
     */
    private void onClickOnFlag(String dbFileName, String title){
        mDbFileName = dbFileName;
        mTitle = title;
        // Check if Database file with mDbFileName exist
        checkDBFileAndOpenNextActivity();
    }

    private void onClickIndiaFlag(){
        Intent intent = new Intent(this, OtherFlagActivity.class);
        intent.putExtra("flag type", "hindi");
        startActivity(intent);
    }

    private void onClickOtherLangFlag(){
        Intent intent = new Intent(this, OtherFlagActivity.class);
        intent.putExtra("flag type", "european_flag");
        startActivity(intent);
    }

    /**
     * Each of the three OtherFlagActivity launchers differs only in the "flag type" value it
     * passes.
     */
    private void onClickAnnexFlag(){
        Intent intent = new Intent(this, OtherFlagActivity.class);
        intent.putExtra("flag type", "african_flag");
        startActivity(intent);
    }

    private void onClickBtPkpStore(){
        try {
            // The market: scheme needs an installed store app; without one, startActivity throws
            // and the catch shows the install message.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        }catch (Exception e){
            Log.e(TAG, "onClickBtPkpStore: ",e );
            Toast.makeText(getApplicationContext(), getString(R.string.install_google_playstore), Toast.LENGTH_LONG).show();
        }
    }

    private void onClickStoreLink() {
        // The share text comes from a string resource; with no app able to receive it, the catch
        // shows a toast instead of crashing.
        Intent shareInent = new Intent(Intent.ACTION_SEND);
        shareInent.setType("text/plain");
        shareInent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_ext_android_app));

        try {
            startActivity(shareInent);
        } catch(ActivityNotFoundException e){
            Log.e(TAG, "onClickStoreLink: ", e);
            Toast.makeText(this, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    // The home screen is always the root of the stack
    private void checkIfStackExist() {
        // Because this is always true, the back handler always takes the counting branch.
        mStackRoot = true;
    }

    private void showPopupMenu() {
        final PopupMenu popupMenu = new PopupMenu(this, binding.updateApp);

        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.update_object);

        // popupMenu is never shown itself; its menu, which forwards clicks to the listener set
        // above, is handed to this helper so the item icons are forced to show.
        @SuppressLint("RestrictedApi") MenuPopupHelper menuPopupHelper =
                new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), binding.updateApp);
        menuPopupHelper.setForceShowIcon(true);
        menuPopupHelper.show();
    }

    /**
     * Shows the rating dialog unless "rate again" is false. If "rate later" is false it shows at
     * once. Otherwise it parses "rate later date" as yyyy-MM-dd and shows the dialog only when
     * today, cut to midnight, is on or after that day.
     */
    private void showRateDialogFragment(){
        if (mPreferences.getBoolean("rate again", true)){
            if (mPreferences.getBoolean("rate later", false)){
                String laterDateString = mPreferences.getString("rate later date", null);

                Calendar laterDateCalendar = Calendar.getInstance();

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                try {
                    // If the stored text does not parse, laterDateCalendar keeps the current time,
                    // so laterDate is now; today at midnight is then earlier, and the dialog is
                    // not shown.
                    Date date = dateFormat.parse(laterDateString);
                    laterDateCalendar.setTime(date);
                }catch (ParseException e){
                    Log.e(TAG, "showRateDialogFragment: ", e);
                }

                Date laterDate = laterDateCalendar.getTime();

                Calendar caldendar = Calendar.getInstance();

                // Get date of today
                Date todayDate = caldendar.getTime();


                // Formatting and reparsing cuts the time to midnight, so a later date equal to
                // today compares as equal.
                try {
                    // Get only the date and ignore the time
                    todayDate = dateFormat.parse(dateFormat.format(todayDate));
                }catch (ParseException e){
                    Log.e(TAG, "showRateDialogFragment: ", e);
                }

                // Example: a later date saved as tomorrow gives today before laterDate, so nothing
                // is shown; on that day both are the same midnight, so compareTo is 0 and the
                // dialog shows.
                if (todayDate.after(laterDate) || todayDate.compareTo(laterDate) == 0){
                    RateDialogFragment rateDialogFragment = RateDialogFragment.newInstance();
                    rateDialogFragment.show(getSupportFragmentManager(), "rate_dialog_fragment");
                }
            }else {
                RateDialogFragment rateDialogFragment = RateDialogFragment.newInstance();
                rateDialogFragment.show(getSupportFragmentManager(), "rate_dialog_fragment");
            }
        }
    }

    /**
     * The four listener methods do nothing here, so button and rating events from the dialog have
     * no effect in this activity.
     */
    @Override
    public void clickOnOkButton() {

    }

    @Override
    public void clickOnLaterButton() {

    }

    @Override
    public void clickOnNeverButton() {

    }

    @Override
    public void ratingBarChanged(RatingBar ratingBar, float rating) {

    }
}
