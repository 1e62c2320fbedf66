/*
 * Home screen where the user picks a language flag. On creation, a single background thread copies
 * the bundled "databases" assets into the folder named by db_folder and, on Lollipop and above,
 * copies audio files to the media directory. A flag with a known database sets mDbFileName and
 * mTitle; if that file and "common.db" both exist, the two values are saved in the "pkp_app"
 * preferences and NavigationActivity opens, otherwise UpdateFlagActivity opens. The Hindi, other
 * and annex flags open OtherFlagActivity with a "flag type" extra instead. Back presses are
 * intercepted: the first may show a rating dialog, the second closes the screen.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.fragment.RateDialogFragment;
import com.ralleria.prophetekacou.databinding.ActivityHomeBinding;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeActivity extends AppCompatActivity implements RateDialogFragment.Listener, PopupMenu.OnMenuItemClickListener {

    private ActivityHomeBinding binding;

    /**
     * Database file of the last tapped flag; null until a flag is clicked, and written to
     * preferences only when NavigationActivity is launched.
     */
    private String mDbFileName;
    private String mTitle;
    private SharedPreferences mPreferences;

    /**
     * Read by the back handler; onResume sets it before the user can press back.
     */
    private Boolean mStackRoot;
    /**
     * Back presses since the last onResume, which resets it to 0.
     */
    private int exitCounter = 0;

    /**
     * A single worker runs the submitted copy task, so the asset copy finishes before the audio
     * copy starts.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mStackRoot) {
                    // Trace: the first press sees 0, may show the dialog and raises the count to
                    // 1; the second press sees 1, skips the dialog, raises it to 2 and finishes.
                    if (exitCounter < 1)
                        showRateDialogFragment();

                    exitCounter++;
                    if (exitCounter == 2)
                        finish();

                } else
                    getOnBackPressedDispatcher().onBackPressed();
            }
        });

        configNavBar();

        configSharePreferences();

        // Copying runs off the main thread; a failing asset copy is only logged and the audio copy
        // still runs.
        executorService.submit(() -> {
            try {
                FileUtils.copyAssets(this, "databases", getString(R.string.db_folder));
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FileUtils.copyAudioFilesToMediaDir(this);
            }
        });

        setClickListenerOnFlag();


        binding.math24v27Image.setOnClickListener(view -> showPopup());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkIfStackExist();

        // Resetting here means returning to this screen restarts the two-press exit sequence.
        exitCounter = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already submitted copy task finish but accepts no new ones.
        executorService.shutdown();
    }

    private void configNavBar() {

        String infoText = getString(R.string.infoVersion, getString(R.string.versionNumber));
        binding.titleView.setText(infoText);
    }

    private void configSharePreferences() {

        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void lunchNavigationActivity(String flagTitle) {

        // These keys are read by later screens to locate the chosen database and, through the
        // title, its version number; apply writes them asynchronously.
        mPreferences.edit().putString("db file name", mDbFileName).apply();
        mPreferences.edit().putString("flag title selected", flagTitle).apply();

        Intent intent = new Intent(HomeActivity.this, NavigationActivity.class);
        startActivity(intent);
    }

    private void openUpdateFlagActivity() {

        Intent intent = new Intent(HomeActivity.this, UpdateFlagActivity.class);
        intent.putExtra("flag type", ToUpdate.OTHER.toString());
        startActivity(intent);
    }

    private void openImageOfMatthieu24() {

        try {
            // Deletes any file named matthieu24_27.png so that only matthieu24_27_v1.png is kept
            // in the pictures folder.
            File myFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "matthieu24_27.png");
            if (myFile.exists()) {
                myFile.delete();
            }

            myFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "matthieu24_27_v1.png");
            Uri uri;

            // Reuses the saved PNG when present; otherwise the drawable is drawn into a bitmap,
            // saved under the _v1 name, and the helper returns its URI.
            if (myFile.exists()) {
                uri = FileProvider.getUriForFile(HomeActivity.this, "com.ralleria.prophetekacou.provider", myFile);

            } else {
                Bitmap bitmap = FileUtils.getBitmapFromDrawable(HomeActivity.this, R.drawable.matthieu24_27);
                uri = FileUtils.saveImageToExternalFileDirAndGetUri(HomeActivity.this, bitmap, "matthieu24_27_v1");
            }
            // The read grant lets the external viewer open the content URI that this app serves.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "image/png")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

        } catch (Exception e) {
            // Any failure, including a missing viewer app or a null external files directory, is
            // only logged.
            e.printStackTrace();
        }
    }

    public void showPopup() {

        // The themed wrapper applies the popup_menu style to this popup only.
        Context wrapper = new ContextThemeWrapper(this, R.style.popup_menu);
        PopupMenu popup = new PopupMenu(wrapper, binding.math24v27Image, Gravity.CENTER);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.actions, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Items from both the actions menu and the update_object menu arrive here, since both
        // popups use this listener; any other id returns false so the event is not consumed.
        switch (item.getItemId()) {
            case R.id.playstore_action:
                onClickBtPkpStore();
                return true;
            case R.id.flag_action:
                openUpdateFlagActivity();
                return true;
            case R.id.open_image:
                openImageOfMatthieu24();
                return true;
            default:
                return false;
        }
    }

    private void setClickListenerOnFlag() {
        binding.ibFrenchFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_fr.db", "Français");
        });

        binding.ibEnglishFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_en.db", "English");
        });

        binding.ibSpanishFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_es.db", "Español");
        });

        binding.ibPortFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_pt.db", "Português");
        });

        binding.ibChinaFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_zh.db", "中国");
        });

        binding.ibHindiFlag.setOnClickListener(v -> onClickIndiaFlag());

        binding.ibPesianFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_fa.db", "فارسی (Persian)");
        });

        binding.ibArabeFlag.setOnClickListener(v -> {
            onClickOnFlag("matth25v6_ar.db", "العربية (Arabic)");
        });

        binding.ibAnnexFlag.setOnClickListener(v -> onClickAnnexFlag());

        binding.ibOtherFlag.setOnClickListener(v -> onClickOtherLangFlag());

        binding.indicPlayStoreLink.setOnClickListener(v -> onClickStoreLink());

        binding.updateApp.setOnClickListener(v -> showPopupMenu());
    }

    private void checkDBFileAndOpenNextActivity() {

        // The language database and the shared common.db must both be present; if either is
        // missing, the user is sent to UpdateFlagActivity.
        if (FileUtils.dbFileExist(HomeActivity.this, mDbFileName) &&
                FileUtils.dbFileExist(HomeActivity.this, "common.db")) {
            // if mDbFile Exist, lunch the NavigationActivity
            lunchNavigationActivity(mTitle);

        } else {
            //else, open UpdateFlagActivity
            openUpdateFlagActivity();
        }
    }

    /**
     * Method called to set the database file name(mDbFileName) and the title
     * (mTitle), and then check that the mDbFile exist, if there is not open UpdateFlagActivity
     *
     * @param dbFileName  : the DataBase file name
     * @param flagTitle   : the title of the selected flag
     */
    private void onClickOnFlag(String dbFileName, String flagTitle) {

        mDbFileName = dbFileName;
        // mTitle is what gets stored as "flag title selected", which later screens use as the key
        // for the database version.
        mTitle = flagTitle;
        checkDBFileAndOpenNextActivity();
    }


    private void onClickIndiaFlag() {
        Intent intent = new Intent(HomeActivity.this, OtherFlagActivity.class);
        intent.putExtra("flag type", "hindi");
        startActivity(intent);
    }

    private void onClickOtherLangFlag() {
        Intent intent = new Intent(HomeActivity.this, OtherFlagActivity.class);
        intent.putExtra("flag type", "european_flag");
        startActivity(intent);
    }

    private void onClickAnnexFlag() {
        Intent intent = new Intent(HomeActivity.this, OtherFlagActivity.class);
        intent.putExtra("flag type", "african_flag");
        startActivity(intent);
    }

    private void onClickBtPkpStore() {
        Uri uri;
        Intent intent;

        try {
            // If no app can handle the market scheme, startActivity throws and the catch shows a
            // toast asking the user to install the store.
            uri = Uri.parse("market://details?id=" + this.getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.install_google_playstore), Toast.LENGTH_LONG).show();
        }
    }

    private void onClickStoreLink() {

        Intent shareIntent;

        // Opens the system share sheet with the share text as plain text.
        shareIntent = new Intent(Intent.ACTION_SEND);

        // Set the MIME type
        shareIntent.setType("text/plain");

        // Add the share text to the intent
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_ext_android_app));

        try {
            startActivity(shareIntent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private void checkIfStackExist() {

        mStackRoot = true;
    }


    private void showPopupMenu() {

        PopupMenu popupMenu = new PopupMenu(this, binding.updateApp);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.update_object);

        // MenuPopupHelper is used so the menu icons can be forced visible; the cast relies on the
        // AppCompat PopupMenu menu being a MenuBuilder.
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), binding.updateApp);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }


    /**
     * The rate dialog callbacks take no action in this activity.
     */
    @Override
    public void clickOnOkButton() {

    }

    @Override
    public void ratingBarChanged(RatingBar ratingBar, float rating) {

    }

    @Override
    public void clickOnNeverButton() {

    }

    @Override
    public void clickOnLaterButton() {

    }


    private void showRateDialogFragment() {

        // Defaults are "rate again" true and "rate later" false, so with no stored values the
        // dialog shows on the first back press.
        boolean rateAgain = mPreferences.getBoolean("rate again", true);

        if (rateAgain) {
            boolean rateLater = mPreferences.getBoolean("rate later", false);

            if (rateLater) {

                // The date is expected in the yyyy-MM-dd form parsed below.
                String dateString = mPreferences.getString("rate later date", null);

                Calendar calendarSavedDate = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                try {
                    Date date = sdf.parse(dateString);
                    assert date != null;
                    calendarSavedDate.setTime(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If parsing failed, the calendar still holds the current moment including its
                // time of day, which is later than today's midnight, so the dialog is not shown.
                Date savedDateFormatted = calendarSavedDate.getTime();

                Date currentDate = Calendar.getInstance().getTime();
                try {
                    // Formatting and parsing again drops the time, giving midnight today, so the
                    // check compares whole days only.
                    currentDate = sdf.parse(sdf.format(currentDate)); // 2022-04-30
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                assert currentDate != null;
                // The dialog shows when the saved day is today or earlier: a saved yesterday
                // passes, a saved tomorrow does not.
                if (currentDate.after(savedDateFormatted) || currentDate.compareTo(savedDateFormatted) == 0) {

                    // Show the dialog containing rate options
                    RateDialogFragment fragment = RateDialogFragment.newInstance();
                    fragment.show(getSupportFragmentManager(), "rate_dialog_fragment");
                }
            } else {
                // Show the dialog containing rate options
                RateDialogFragment fragment = RateDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), "rate_dialog_fragment");
            }
        }
    }
}
