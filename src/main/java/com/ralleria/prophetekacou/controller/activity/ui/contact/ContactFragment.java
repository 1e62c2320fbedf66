/*
 * Lists countries read from the shared common database and lets the user filter them and open one
 * in the city tab screen. On view creation the steps run in a fixed order: toolbar wiring, a
 * clickable update notice, the common database version from preferences, the query that fills the
 * list, the adapter built on that list, and finally the search listener that swaps the adapter's
 * data. The preference read must come before the query because the database is opened with that
 * version. The adapter must exist before search text can reach it.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.NavigationActivity;
import com.ralleria.prophetekacou.controller.activity.UpdateFlagActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.FragmentContactBinding;
import com.ralleria.prophetekacou.model.Pays;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.view.servant.PaysAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactFragment extends Fragment {
    // binding
    private FragmentContactBinding binding;
    // adapter
    private PaysAdapter mPaysAdapter;
    // data source
    private ArrayList<Pays> mPays;
    // version of common db
    private int mCommonDbVersion;

    // life cycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding
        binding = FragmentContactBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // config tool bar
        configToolBar();
        // set title
        binding.toolbar.setTitle(getString(R.string.menu_contact));
        // Builds the notice whose part after the colon opens the update screen for the common
        // data.
        setUpdateText();
        // get data from preferences
        getDataFromPreferences();
        // get data from data base
        getDataFromDB();
        // set up recycle view
        configRecycleView();
        // research on countries
        setListenerQuerySubmit();
    }

    private void setUpdateText() {
        String mVerif = getString(R.string.verify_maj);
        // The verify string is inserted into the contacts notice format, so the clickable words
        // come from that resource.
        String s = getString(R.string.verif_contacts, mVerif);
        binding.indicDownload.setText(getSpanSForUpdateText(s), TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.indicDownload.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getSpanSForUpdateText(String text) {
        SpannableString ss = new SpannableString(text);
        int[] matchBounds = {0, 0};
        // the clickable part is the text after the colon
        String toSearch = text.split(":")[1];

        // The piece after the first colon, up to any second one, is compiled as a regular
        // expression and searched for in the full text to locate it.
        Pattern p = Pattern.compile(toSearch);
        Matcher m = p.matcher(text);
        if (m.find()) {
            matchBounds[0] = m.start();
            matchBounds[1] = m.end();
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // start update flag activity
                Intent i = new Intent(getContext(), UpdateFlagActivity.class);
                i.putExtra("flag type", ToUpdate.COMMON.toString());
                startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look with white text and no underline; bold is added
                // by the separate StyleSpan.
                ds.setColor(requireContext().getResources().getColor(R.color.colorWhite));
                ds.setUnderlineText(false);
            }
        };

        // The span starts one character past the match, skipping the character right after the
        // colon. For "Check: update" the piece is " update", found at 6 to 13, so characters 7 to
        // 13, "update", become clickable and bold.
        ss.setSpan(clickableSpan, matchBounds[0] + 1, matchBounds[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), matchBounds[0] + 1, matchBounds[1], 0);

        return ss;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void configToolBar() {
        // config tool bar
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        // get NavHostFragment and nav controller to set navigation works too
        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assert navHostFragment != null;
        NavController navController = navHostFragment.getNavController();
        // get the AppBarConfiguration from NavigationActivity
        AppBarConfiguration appBarConfiguration = (((NavigationActivity) requireActivity()).getAppBarConfiguration());
        // need this when adding a toolbar to access title bar
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController, appBarConfiguration);
        // for setting up navigation with navView.
        NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void getDataFromPreferences() {
        // Mode 0 is MODE_PRIVATE; the file name and key match those read by the contact
        // activities, and 1 is used when no version has been stored.
        SharedPreferences preferences = requireContext().getSharedPreferences("pkp_app", 0);
        if (preferences != null) {
            mCommonDbVersion = preferences.getInt("common db version", 1);
        } else {
            mCommonDbVersion = 1;
        }
    }

    private void getDataFromDB() {
        // initialization
        mPays = new ArrayList<>();
        // connection with data base

        try {
            MyDataBase db = new MyDataBase(requireContext(), "common.db", mCommonDbVersion);

            String requete = "SELECT * FROM pays";

            // Every column of the pays table is fetched, but only the first two are read, as the
            // two strings passed to each Pays.
            Cursor pays = db.getDataInTableByRequest(requete);

            if (pays != null) {

                if (pays.getCount() > 0) {
                    // there are data
                    pays.moveToFirst();
                    Pays p;

                    while (!pays.isAfterLast()) {
                        p = new Pays(pays.getString(0), pays.getString(1));
                        mPays.add(p);
                        pays.moveToNext();
                    }

                }
                // Sorting uses the natural order of Pays and only happens when a cursor came back.
                // If an exception is thrown, the list keeps whatever rows were added before it,
                // possibly none, and the screen still shows it.
                pays.close();
                Collections.sort(mPays);
            }

            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configRecycleView() {
        // Tapping a country opens TabVilleActivity with its name as "title" and its initial as
        // "initial", the keys that activity reads from its extras.
        mPaysAdapter = new PaysAdapter(mPays, (pays, position) -> {
            Intent intent = new Intent(requireContext(), TabVilleActivity.class);
            intent.putExtra("title", pays.getName());
            intent.putExtra("initial", pays.getInitial());
            startActivity(intent);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mPaysAdapter);
    }

    private void setListenerQuerySubmit() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ArrayList<Pays> newList = new ArrayList<>();
                // Empty text restores the full, re-sorted list.
                if (newText.equalsIgnoreCase("")) {
                    Collections.sort(mPays);
                    mPaysAdapter.setPays(mPays);
                    mPaysAdapter.notifyDataSetChanged();
                } else {
                    // Case-insensitive substring match on the name: typing "fr" keeps "France".
                    // The filtered result is a new list, so mPays stays complete for the next
                    // query.
                    for (Pays p : mPays) {
                        if (p.getName().toLowerCase().contains(newText.toLowerCase())) {
                            newList.add(p);
                        }
                    }
                    Collections.sort(newList);
                    mPaysAdapter.setPays(newList);
                    mPaysAdapter.notifyDataSetChanged();
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }

}
