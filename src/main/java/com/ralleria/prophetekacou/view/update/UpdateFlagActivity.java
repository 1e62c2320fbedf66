package com.ralleria.prophetekacou.view.update;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityUpdateFlagBinding;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.HomeActivity;
import com.ralleria.prophetekacou.viewmodel.UpdateViewModel;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * UpdateFlagActivity'UI display the list of flags users can download from or
 * update from the server and download progress if user wants to download a flag.
 * This activity request the UpdateFragment to display model like a flag to download
 * and file download progress.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class UpdateFlagActivity extends Hilt_UpdateFlagActivity {
    private ActivityUpdateFlagBinding mBinding;
    private boolean downloadViewVisible = false;
    private ToUpdate mToUpdate = ToUpdate.OTHER; // request flag type
    private String mFlagNameSelected = "";//selected flag name passed to UpdateFragment so it can scroll to this flag

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateFlagBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The system Back is held back too while a file is downloading.
        OnBackPressedCallback holdBackWhileDownloading = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(UpdateFlagActivity.this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, holdBackWhileDownloading);

        // Mirrors the fragment's download state so the back and home buttons can refuse to leave
        // while a file is downloading.
        new ViewModelProvider(this).get(UpdateViewModel.class)
                .getDownloadViewVisibility()
                .observe(this, visible -> {
                    downloadViewVisible = visible;
                    holdBackWhileDownloading.setEnabled(visible);
                });

        getDataFromBundle();

        // Only add the fragment on a fresh start; after recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // Tells UpdateFragment it is hosted by this activity, so it hides its own app bar.
            bundle.putBoolean("activity", true);
            bundle.putString("flag type", mToUpdate.toString());
            bundle.putString("flag title selected", mFlagNameSelected);

            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_view, UpdateFragment.class, bundle)
                    .commit();
        }

        configureNavigationButton();
    }

    /**
     * Recovers data from the intent extras.
     * This data is passed to the UpdateFragment
     */
    private void getDataFromBundle() {
        // getExtras() returns null when the intent carries no extras, so this activity expects to
        // be started with them.
        Bundle bundle = getIntent().getExtras();
        // valueOf throws for any string that is not a ToUpdate constant name; a missing key falls
        // back to OTHER.
        mToUpdate = ToUpdate.valueOf(bundle.getString("flag type", "OTHER"));
        mFlagNameSelected = bundle.getString("flag title selected", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Configure back button click and home button click listener.
     */
    private void configureNavigationButton() {
        mBinding.navigationTB.backArrowImage.setOnClickListener(v -> {
            // Leaving is blocked while a download runs, because the fragment writes the database
            // file in the background.
            if (!downloadViewVisible) {
                // Without common.db there is nothing useful to go back to, so the task is reset to
                // HomeActivity instead.
                if (!FileUtils.dbFileExist(UpdateFlagActivity.this, "common.db"))
                    clickOnHomeButton();
                else
                    getOnBackPressedDispatcher().onBackPressed();
            } else
                Toast.makeText(UpdateFlagActivity.this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        });

        mBinding.navigationTB.homeImage.setOnClickListener(v -> {
            clickOnHomeButton();
        });

        mBinding.navigationTB.titleView.setText(R.string.downloading);
    }

    /**
     * Log User to the HomeActivity when he clicks on Home button
     * in the navigation bar
     */
    private void clickOnHomeButton() {
        if (!downloadViewVisible) {
            Intent intent = new Intent(UpdateFlagActivity.this, HomeActivity.class);
            // Clears the whole task so HomeActivity becomes the only activity and back cannot
            // return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            UpdateFlagActivity.this.finish();
        } else
            Toast.makeText(UpdateFlagActivity.this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }

}
