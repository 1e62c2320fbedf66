/*
 * Hosts UpdateFragment, passing it the flag type and selected title from the intent. It also
 * guards back and home navigation while a download view is showing. An UpdateViewModel scoped to
 * this activity publishes download-view visibility, and this activity mirrors that value into
 * downloadViewVisible, which both exit paths check before leaving.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.ui.update.UpdateFragment;
import com.ralleria.prophetekacou.controller.activity.ui.update.UpdateViewModel;
import com.ralleria.prophetekacou.databinding.ActivityUpdateFlagBinding;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.FileUtils;

public class UpdateFlagActivity extends AppCompatActivity {

    private ActivityUpdateFlagBinding mBinding;

    /**
     * Mirrors the view model's latest visibility value; stays false until the first emission.
     */
    private boolean downloadViewVisible = false;

    /**
     * Defaults only; getDataFromBundle overwrites both before the fragment arguments are built.
     */
    private ToUpdate mToUpdate = ToUpdate.OTHER;
    private String mFlagNameSelected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateFlagBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        // The provider is scoped to this activity, so the same UpdateViewModel instance survives
        // recreation such as rotation.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        UpdateViewModel model = viewModelProvider.get(UpdateViewModel.class);

        // The observer is tied to this activity's lifecycle and keeps the flag used by back and
        // home up to date.
        model.getDownloadViewVisibility().observe(this, visible -> downloadViewVisible = visible);

        getDataFromBundle();

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if( savedInstanceState == null ){
            Bundle fragArgs = new Bundle();
            // The argument keys match the intent keys: a boolean "activity" set to true, plus the
            // type and title strings.
            fragArgs.putBoolean("activity", true);
            fragArgs.putString("flag type", mToUpdate.toString());
            fragArgs.putString("flag title selected", mFlagNameSelected);

            getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_view, UpdateFragment.class, fragArgs)
                    .commit();
        }

        configureNavigationButton();

    }

    private void getDataFromBundle() {
        Bundle extra = getIntent().getExtras();
        // valueOf throws IllegalArgumentException if the string is not a ToUpdate constant name;
        // "OTHER" is used when the extra is absent.
        mToUpdate = ToUpdate.valueOf(extra.getString("flag type", "OTHER"));
        mFlagNameSelected = extra.getString("flag title selected", "");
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
    public void onBackPressed() {
        if( !downloadViewVisible ){
            // When common.db is still missing, back goes to a fresh home task instead of the
            // previous screen.
            if(FileUtils.dbFileExist(this, "common.db"))
                super.onBackPressed();
            else
                clickOnHomeButton();
        }
        else{
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
    }

    private void configureNavigationButton(){
        mBinding.navigationTB.backArrowImage.setOnClickListener( view -> onBackPressed() );
        mBinding.navigationTB.homeImage.setOnClickListener( view -> clickOnHomeButton() );
        // The toolbar title is fixed to the downloading text, whatever the flag type.
        mBinding.navigationTB.titleView.setText(R.string.downloading);
    }

    private void clickOnHomeButton(){
        // Home is refused with the same toast as back while the download view is visible.
        if( downloadViewVisible ) {
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
        else{
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
