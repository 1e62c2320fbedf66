/*
 * Shows the countries read from the common database, lets the user filter them by name, and opens
 * a details screen for a tapped country. On view creation it sets up the toolbar with the host
 * activity's navigation and builds a tappable update hint. It then reads the common database
 * version from preferences, loads and sorts the pays table with that version, and hands the list
 * to a PaysAdapter. The search listener swaps the adapter's list between the full list and
 * filtered copies. A tap sends the country's name and initial to PaysDetailsActivity.
 */
package com.ralleria.prophetekacou.view.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ralleria.prophetekacou.databinding.FragmentPaysBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Pays;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class PaysFragment extends Hilt_PaysFragment {


    /**
     * Log tag used when loading from the database fails.
     */
    private static final String TAG = "ContactFragment";

    //FOR UI
    private FragmentPaysBinding binding;

    // Pays
    private ArrayList<Pays> mPays;
    // Adapter
    private PaysAdapter mPaysAdapter;
    // database
    /**
     * version of the common database's name
     */
    private int mCommonDbVersion;




    public PaysFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPaysBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Order matters: the version must be read from preferences before the query opens
        // common.db, and the list must be loaded before the adapter is built, since the adapter
        // keeps that same list.
        super.onViewCreated(view, savedInstanceState);

        // toolbar
        configToolBar();
        // title of the toolbar
        binding.toolbar.setTitle(getString(R.string.menu_contact));

        setUpdateText();

        // get infos from common preferences
        getDataFromPreferences();

        // get Pays data from commun db
        getDataFromDB();
        // configure recyclerview
        configRecycleView();

        // set listener on searchview
        setListenerQuerySubmit();
    }


    /*------------------------------------------------ UI   ------------------------------------------------*/

    private void setUpdateText() {
        // The text after the colon in the formatted string becomes the clickable part, which
        // getSpanSForUpdateText locates.
        String updateText = getString(R.string.verif_contacts, getString(R.string.verify_maj));
        // display the text
        binding.indicDownload.setText(getSpanSForUpdateText(updateText), TextView.BufferType.SPANNABLE);
        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.indicDownload.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getSpanSForUpdateText(String updateText) {
        SpannableString spannableString = new SpannableString(updateText);
        String parts[] = updateText.split(":");
        // Only the segment between the first and second colon is used, and it is compiled as a
        // regular expression, so its metacharacters are interpreted rather than matched literally.
        Pattern pattern = Pattern.compile(parts[1]);
        Matcher matcher = pattern.matcher(updateText);
        int updateStartIndex = 0;
        int updateEndIndex = 0;
        // Example: for the text "Check: update", parts[1] is " update", found at 6..13, so the
        // spans below cover 7..13, the word without its leading space. With no match, both indices
        // stay 0.
        if(matcher.find()) {
            updateStartIndex = matcher.start();
            updateEndIndex = matcher.end();
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), UpdateFlagActivity.class);
                // Tells UpdateFlagActivity, through the "flag type" extra, which ToUpdate kind to
                // handle; here it is always COMMON.
                intent.putExtra("flag type", ToUpdate.COMMON.toString());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn white with no underline; the bold comes from the separate
                // StyleSpan.
                ds.setColor(requireContext().getResources().getColor(R.color.colorWhite));
                ds.setUnderlineText(false);
            }
        };

        // set spannable
        spannableString.setSpan(clickableSpan, updateStartIndex+1, updateEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +1 skips the first matched character, the space in the example above, for both the
        // clickable span and the bold style.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), updateStartIndex+1, updateEndIndex, 0);
        return spannableString;
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /*------------------------------------------ APP BAR  ------------------------------------------*/

    /**
     * Configure the tool bar.
     */
    private void configToolBar() {
        // Throws if the host is not an AppCompatActivity. The casts below also require a
        // NavigationActivity that holds nav_host_fragment and nav_view.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);
        // toolbar navigation
        NavHostFragment host = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Fails fast with a NullPointerException when the activity has no navigation host
        // fragment.
        Objects.requireNonNull(host);
        NavController navController = host.getNavController();

        // Reusing the activity's AppBarConfiguration keeps this toolbar consistent with how the
        // activity set up its navigation.
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();
        NavigationUI.setupActionBarWithNavController(((AppCompatActivity)requireActivity()), navController, appBarConfiguration);
        NavigationUI.setupWithNavController((NavigationView) requireActivity().findViewById(R.id.nav_view), navController);
    }



    /*------------------------ GET DATA FROM PREFERENCES AND DATABASE -----------------*/

    /**
     * Get data from preferences.
     */
    private void getDataFromPreferences() {
        // This is the same "pkp_app" preferences file that PaysDetailsActivity reads. The version
        // defaults to 1 when it was never stored.
        SharedPreferences preferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if(preferences != null) {
            mCommonDbVersion = preferences.getInt("common db version", 1);
        } else {
            //default values
            mCommonDbVersion = 1;
        }
    }


    /**
     * Get all data from database.
     */
    private void getDataFromDB() {
        // Created before the try, so the adapter always gets a non-null list: empty if the
        // database can't be read or has no rows, and keeping any rows read before an exception.
        this.mPays = new ArrayList<>();
        try {
            // The stored version is passed to MyDataBase together with the fixed file name
            // common.db.
            MyDataBase myDataBase = new MyDataBase(requireContext(), "common.db", mCommonDbVersion);
            String query_pays = "SELECT * FROM pays";
            Cursor cursor_pays = myDataBase.getDataInTableByRequest(query_pays);
            Pays pays;
            if (cursor_pays != null) {
                if (cursor_pays.getCount() > 0) {
                    cursor_pays.moveToFirst();
                    while (!(cursor_pays.isAfterLast())) {
                        // column 0: initial, column 1: name
                        pays = new Pays(cursor_pays.getString(0), cursor_pays.getString(1));
                        this.mPays.add(pays);
                        cursor_pays.moveToNext();
                    }
                }
                cursor_pays.close();
                // Sorting relies on Pays being Comparable. The same natural order is applied again
                // after each search.
                Collections.sort(this.mPays);
            }
            myDataBase.close();
        } catch (Exception e) {
            // Any failure is only logged, so the screen shows whatever rows were collected.
            Log.e(TAG, "getDataFromDB: ", e);
        }
    }


    /**
     * Configure the recyclerview.
     */
    private void configRecycleView() {
        // Builds the intent that PaysDetailsActivity expects. "title" becomes its toolbar title,
        // and "initial" selects the country passed to its fragments, which defaults to FR there
        // when absent.
        this.mPaysAdapter = new PaysAdapter(this.mPays, (pays, pos) -> {
            // Display pays details activity
            Intent detailsIntent = new Intent(requireContext(), PaysDetailsActivity.class);
            detailsIntent.putExtra("title", pays.getName());
            detailsIntent.putExtra("initial", pays.getInitial());
            startActivity(detailsIntent);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(this.mPaysAdapter);
    }

    /*------------------------------------- listener -------------------------------------*/

    private void setListenerQuerySubmit() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView default; filtering happens on
                // every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ArrayList<Pays> listOfPaysFiltered = new ArrayList<>();

                // An empty query restores the full list. mPays is the list the adapter started
                // with, so sorting it again keeps the original order.
                if (newText.equalsIgnoreCase("")) {
                    Collections.sort(mPays);
                    mPaysAdapter.setPays(mPays);
                    mPaysAdapter.notifyDataSetChanged();
                }
                else {
                    // Case-insensitive substring match on the name only. For example, "fr" matches
                    // "France" and "Afrique"; the initial is not searched.
                    for(Pays pays : mPays) {
                        if (pays.getName().toLowerCase().contains(newText.toLowerCase())) {
                            listOfPaysFiltered.add(pays);
                        }

                    }
                    Collections.sort(listOfPaysFiltered);
                    // notifyDataSetChanged is needed because setPays only swaps the reference.
                    // From now on, click positions index this filtered list.
                    mPaysAdapter.setPays(listOfPaysFiltered);
                    mPaysAdapter.notifyDataSetChanged();
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });
    }

}
