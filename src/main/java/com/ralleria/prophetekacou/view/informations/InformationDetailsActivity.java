/*
 * Shows one information item full screen. onCreate reads the date, title and body from the
 * launching intent's extras and puts them into three text views. It wires the toolbar's back arrow
 * to normal back navigation and its home icon to a fresh home screen.
 */
package com.ralleria.prophetekacou.view.informations;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityInformationDetailsBinding;
import com.ralleria.prophetekacou.view.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class InformationDetailsActivity extends Hilt_InformationDetailsActivity {

    private ActivityInformationDetailsBinding binding;
    private String informationId, updatedAt, title, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInformationDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the three setText calls below, which read the fields it fills.
        getBundleParams();

        binding.includeToolbarNavigation.titleView.setText(getString(R.string.menu_informations));

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeButton());

        binding.dateInformation.setText(updatedAt);
        binding.titleInformation.setText(title);
        binding.contentInformation.setText(content);

    }

    /**
     * Each missing key falls back to the default given here. The keys match the extras that
     * InformationsFragment.onClick puts in its intent.
     */
    private void getBundleParams() {
        Bundle bundle = getIntent().getExtras();
        informationId = bundle.getString("objectId", "");
        updatedAt = bundle.getString("updatedAt", "");
        title = bundle.getString("title", "0");
        content = bundle.getString("content", "");
    }

    private void clickOnHomeButton() {
        // The two flags start home in a new task after clearing the current one, so pressing back
        // from home does not return here.
        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
