/*
 * Shows a biography screen inside the navigation host. On view creation it installs the fragment's
 * toolbar as the activity's action bar and links it and the drawer to the shared NavController. It
 * then fills the source line with an HTML anchor and wires a seek bar that scales the text. The
 * seek bar keeps its position in a field while it moves, and only resizes the text views when the
 * touch ends, adding that position to one of three base sizes.
 */
package com.ralleria.prophetekacou.controller.activity.ui.biography;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.NavigationActivity;
import com.ralleria.prophetekacou.databinding.FragmentBiographyBinding;

public class BiographyFragment extends Fragment {
    // for binding
    private FragmentBiographyBinding binding;

    // config size
    private float mSizeMenu;
    private float mSizeSubMenuTitle;
    private float mSizeSubMenu;

    /**
     * Last progress reported by the seek bar, from 0 to 24; it starts at 0, so text keeps its
     * layout size until the bar is first released.
     */
    private int mSeekValue;

    // life cycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBiographyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // config tool bar
        configToolBar();
        // set title
        binding.toolbar.setTitle(getString(R.string.menu_biography));

        //set source
        String link = getString(R.string.wikimonde);
        // The resource string becomes the anchor text; Html.fromHtml turns the markup into a
        // styled span, so the TextView shows only that text and not the tags.
        binding.sourceContent.setText(Html.fromHtml("<a href=\"http://plus.wikimonde.com/wiki/Kacou_Philippe\">" + link + "</a>"));
        binding.sourceTitle.setText(R.string.source);

        // config scroll view
        binding.scrollView.setClipChildren(true);

        // config the seek bar
        configureSeekBar();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    // private method

    private void configToolBar() {
        // config tool bar
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        // get NavHostFragment and nav controller to set navigation works too
        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Toolbar wiring depends on the host activity: it must hold a NavHostFragment with id
        // nav_host_fragment and a NavigationView with id nav_view, and it must be a
        // NavigationActivity or the cast below fails.
        assert navHostFragment != null;
        NavController navController = navHostFragment.getNavController();
        // get the AppBarConfiguration from NavigationActivity
        AppBarConfiguration appBarConfiguration = (((NavigationActivity) requireActivity()).getAppBarConfiguration());
        // need this when adding a toolbar to access title bar
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController, appBarConfiguration);
        // for setting up navigation with navView.
        NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        // Selecting a drawer item now navigates through the same controller that drives the action
        // bar title and up button.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    /**
     * Base sizes are in sp, since setTextSize(float) uses scaled pixels; menu titles get 12,
     * sub-menu titles 11 and body text 10.
     */
    private void configureSeekBar() {
        // give default value
        mSizeMenu = 12;
        mSizeSubMenuTitle = 11;
        mSizeSubMenu = 10;

        // With a maximum of 24, the largest sizes reachable are 36, 35 and 34 sp.
        binding.seekBar.setMax(24);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only records the value; resizing fifteen views on every step of a drag is left
                // to onStopTrackingTouch.
                mSeekValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Worked example: releasing at progress 6 gives 18 sp for the two menu titles, 17
                // for the sub-menu titles, and 16 for source, content and website text.
                binding.sourceTitle.setTextSize(mSeekValue + mSizeSubMenu);
                binding.sourceContent.setTextSize(mSeekValue + mSizeSubMenu);
                binding.titleMenu1.setTextSize(mSeekValue + mSizeMenu);
                binding.titleMenu2.setTextSize(mSeekValue + mSizeMenu);
                binding.titleSubMenu1.setTextSize(mSeekValue + mSizeSubMenuTitle);
                binding.titleSubMenu2.setTextSize(mSeekValue + mSizeSubMenuTitle);
                binding.titleSubMenu3.setTextSize(mSeekValue + mSizeSubMenuTitle);
                binding.title2SubMenu1.setTextSize(mSeekValue + mSizeSubMenuTitle);
                binding.title2SubMenu2.setTextSize(mSeekValue + mSizeSubMenuTitle);
                binding.contentSubMenu1.setTextSize(mSeekValue + mSizeSubMenu);
                binding.contentSubMenu2.setTextSize(mSeekValue + mSizeSubMenu);
                binding.contentSubMenu3.setTextSize(mSeekValue + mSizeSubMenu);
                binding.content2SubMenu1.setTextSize(mSeekValue + mSizeSubMenu);
                binding.content2SubMenu2.setTextSize(mSeekValue + mSizeSubMenu);
                binding.websiteLink.setTextSize(mSeekValue + mSizeSubMenu);
            }
        });
    }
}
