/*
 * Hosts the navigation graph inside a drawer layout and treats six destinations as top level, so
 * up navigation opens the drawer there; the drawer is opened on each creation. openDirectory, a
 * ConfirmationDialogFragment callback, shows the system folder picker on Android 11 and above. The
 * result launcher keeps the choice only if its URI contains "ProphetKacou", takes persistent read
 * and write access, stores it under "app uri dir", and rebuilds the current destination. The other
 * listener callbacks take no action here.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Menu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.fragment.ConfirmationDialogFragment;
import com.ralleria.prophetekacou.databinding.ActivityNavigationBinding;

import java.io.File;

public class NavigationActivity extends AppCompatActivity implements ConfirmationDialogFragment.Listener {

    private static final String TAG = "NavigationActivity";

    /**
     * Both this and navController stay null if the nav host fragment is not found in onCreate.
     */
    private AppBarConfiguration appBarConfiguration;
    private NavController navController;

    SharedPreferences mPreferences;

    public AppBarConfiguration getAppBarConfiguration() {
        return appBarConfiguration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigationBinding binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();

            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_predication, R.id.nav_biography, R.id.nav_gallery,
                    R.id.nav_servants, R.id.nav_contacts, R.id.nav_update)
                    .setOpenableLayout(binding.drawerLayout)
                    .build();
        }

        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // At a top-level destination this opens the drawer; elsewhere it pops the back stack;
        // super handles anything NavigationUI does not.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true keeps the empty options menu enabled.
        return true;
    }

    @Override
    public void openDirectory() {

        // Below API 30 the call does nothing and no picker appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The picker opens at a document Uri of the external storage provider, not at a file Uri.
            Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                    "primary:" + Environment.DIRECTORY_DOWNLOADS + File.separator + "ProphetKacou" + File.separator + "PKP Predications");

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // EXTRA_INITIAL_URI only suggests where the picker opens; the user may pick any
            // folder.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

            // Optionally, specify a URI for the file that should appear in the
            // system file picker when it loads.
            mResultLauncher.launch(intent);
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is created,
     * as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> mResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();

                        if (data != null) {
                            Uri uri = data.getData();
                            Log.d(TAG, "ResultActivity: uri = " + uri);

                            // This is a substring check on the whole URI string; any picked folder
                            // whose URI lacks "ProphetKacou" is ignored.
                            if (!uri.toString().contains("ProphetKacou")) {
                                // only a folder under ProphetKacou is accepted
                            } else {
                                // Without taking a persistable permission, access from the picker
                                // would not outlast the app process.
                                persistUri(uri);
                                mPreferences.edit().putString("app uri dir", uri.toString()).apply();

                                // Popping the current destination inclusively and then navigating
                                // to the same id recreates its fragment after the new folder has
                                // been stored.
                                NavDestination currentFragment = navController.getCurrentDestination();
                                navController.popBackStack(currentFragment.getId(), true);
                                navController.navigate(currentFragment.getId());
                            }
                        }
                    }
                }
            }
    );

    private void persistUri(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both read and write are requested; taking a flag that the picker did not grant
            // throws.
            final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            getContentResolver().takePersistableUriPermission(uri, takeFlags);
        }
    }

    @Override
    public void exitToTheApp() {

    }

    @Override
    public void cancelDownloadDialog() {

    }

    @Override
    public void cancelSAFDialog() {

    }

    @Override
    public void cancelUpdateDialog(String dbTitle) {

    }

    @Override
    public void startDownload() {

    }

    @Override
    public void startUpdate() {

    }
}
