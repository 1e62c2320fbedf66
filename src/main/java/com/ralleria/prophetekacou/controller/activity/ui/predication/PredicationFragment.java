/*
 * Builds the sermon screen, which holds a toolbar tied to navigation, a clickable update prompt, a
 * search icon that opens ResearchActivity, a button that shares a PDF link, and a two-tab
 * ViewPager. onViewCreated reads the database file name and version from preferences before
 * showOrHideIndicViews and configTabLayoutAndViewPager, because both open MyDataBase with those
 * values. pdfLinkExist, called from showOrHideIndicViews, also stores the PDF link that the share
 * button sends. Each database check opens and closes its own MyDataBase. onDestroyView clears the
 * pages the adapter holds.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.NavigationActivity;
import com.ralleria.prophetekacou.controller.activity.UpdateFlagActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.FragmentPredicationBinding;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.view.PageAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PredicationFragment extends Fragment {

    private FragmentPredicationBinding binding;
    private String mDbFileName;
    private int mDbVersion;
    /**
     * Set only by pdfLinkExist; it stays null until then, or when the livre table has no row.
     */
    private String mLienPdfLivre;
    /**
     * Kept as a field so onDestroyView can clear the fragments it holds.
     */
    private PageAdapter pageAdapter;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentPredicationBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configToolBar();
        binding.title.setText(getString(R.string.menu_predication));

        // Uses only string resources, so it can run before the preferences are read.
        setUpdateText();
        binding.searchIcon.setOnClickListener(v->{
            clickOnSearchIcon();
        });

        // The link this button sends is loaded later in this same method by pdfLinkExist, before
        // any click can be handled.
        binding.livrePDFButton.setOnClickListener(v-> onClickBtLivrePDF());

        // Must come before the next two calls, which open the database with mDbFileName and
        // mDbVersion.
        getDBFileNameAndDBVersionFromPreferences();
        showOrHideIndicViews();

        configTabLayoutAndViewPager();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void configToolBar(){
        ((AppCompatActivity)requireActivity()).setSupportActionBar(binding.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        AppBarConfiguration appBarConfiguration = ((NavigationActivity) requireActivity()).getAppBarConfiguration();
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController, appBarConfiguration);
        NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void clickOnSearchIcon(){
        Intent intent = new Intent(requireContext(), ResearchActivity.class);
        startActivity(intent);
    }

    /**
     * Same defaults as the gallery screen: the version is looked up by the selected flag title and
     * falls back to 1.
     */
    private void getDBFileNameAndDBVersionFromPreferences(){

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (sharedPreferences != null){
            mDbFileName = sharedPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitleSelected = sharedPreferences.getString("flag title selected","Français");
            mDbVersion = sharedPreferences.getInt(flagTitleSelected,1);
        }else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }


    private void configTabLayoutAndViewPager(){
        // Read once here; the tab lambda captures this value, so the tab title does not change if
        // the table changes later.
        int numberOfPredication = getSermonNumber();
        // Two fragments are added in this order, so page 0 is the sermon list and page 1 is the
        // read-passage page, matching the tab positions below.
        pageAdapter = new PageAdapter(getChildFragmentManager(),getLifecycle(),2);
        pageAdapter.addFragment(TabPredicationFragment.newInstance());
        pageAdapter.addFragment(new TabReadPassageFragment());
        binding.viewPager.setAdapter(pageAdapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position){
                case 0:{
                    // The count is inserted into the tab_predication format, so a count of 12
                    // yields that title with "12" in place.
                    tab.setText(getString(R.string.tab_predication,String.valueOf(numberOfPredication)));
                    break;
                }
                case 1:{
                    tab.setText(getString(R.string.menu_read_pred));
                    break;
                }
                default:{
                    tab.setText("");
                    break;
                }
            }
        });
        // Must follow setAdapter, because the mediator needs the ViewPager's adapter when it is
        // attached.
        tabLayoutMediator.attach();
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }


    /**
     * Prefers the number stored in the first row of taille.contenu, and counts predication rows
     * only when taille returns no rows. For example, an empty taille table and 40 sermons give 40.
     * If an exception is thrown, the count query runs once more on a fresh connection. The method
     * returns 0 when every read fails.
     */
    private int getSermonNumber(){
        int numberOfPredication = 0;
        // the count is read again only when the first attempt failed with an exception
        boolean readFailed = false;
        MyDataBase myDataBase = null;
        try {
            myDataBase = new MyDataBase(getContext(),mDbFileName,mDbVersion);
            Cursor cursorSermonSize = myDataBase.getDataInTableByRequest("SELECT contenu FROM taille");
            // A null cursor or zero rows both lead to the COUNT fallback.
            if (cursorSermonSize != null && cursorSermonSize.getCount() > 0){
                cursorSermonSize.moveToFirst();
                numberOfPredication = cursorSermonSize.getInt(0);
                cursorSermonSize.close();
            }else {
                if (cursorSermonSize != null) cursorSermonSize.close();
                Cursor cursorCountSermon = myDataBase.getDataInTableByRequest("SELECT COUNT(numero) FROM predication");
                if (cursorCountSermon != null && cursorCountSermon.getCount() > 0){
                    cursorCountSermon.moveToFirst();
                    numberOfPredication = cursorCountSermon.getInt(0);
                    cursorCountSermon.close();
                }
            }
            myDataBase.close();
        }catch (Exception e){
            readFailed = true;
            e.printStackTrace();
            // Closing here lets the retry open a new connection instead of reusing one that
            // failed.
            if (myDataBase != null) myDataBase.close();
        }
        // A value already read before the exception, such as 25 read from taille and then a
        // failing close, is kept rather than counted again.
        if (readFailed && numberOfPredication == 0){
            try {
                myDataBase = new MyDataBase(getContext(),mDbFileName,mDbVersion);
                Cursor cursorCountSermon = myDataBase.getDataInTableByRequest("SELECT COUNT(numero) FROM predication");
                if (cursorCountSermon != null && cursorCountSermon.getCount() > 0){
                    cursorCountSermon.moveToFirst();
                    numberOfPredication = cursorCountSermon.getInt(0);
                    cursorCountSermon.close();
                }
                myDataBase.close();
            }catch (Exception e){
                e.printStackTrace();
                if (myDataBase != null) myDataBase.close();
            }
        }
        return numberOfPredication;
    }


    /**
     * The mail indicator is hidden for the four named database files, compared case-insensitively,
     * and is shown for any other file. The download and PDF areas depend on database contents.
     */
    private void showOrHideIndicViews(){
        if (mDbFileName.equalsIgnoreCase("matth25v6_fr.db") || mDbFileName.equalsIgnoreCase("matth25v6_en.db")
                || mDbFileName.equalsIgnoreCase("matth25v6_es.db")
                || mDbFileName.equalsIgnoreCase("matth25v6_pt.db")){
            binding.indicMailPkp.setVisibility(View.GONE);
        }else {
            binding.indicMailPkp.setVisibility(View.VISIBLE);
        }
        if (!audioLinkExist()){
            binding.indicForDwl.setVisibility(View.GONE);
        }else {
            binding.indicForDwl.setVisibility(View.VISIBLE);
        }
        // pdfLinkExist also fills mLienPdfLivre, so this check is what loads the link for the
        // share button.
        if (!pdfLinkExist()){
            binding.constraintLayout.setVisibility(View.GONE);
        }else {
            binding.constraintLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True when at least one sermon has an audio link other than the text 'NULL'. Under SQL rules
     * a real NULL also fails the != test, so those rows are excluded too. Any exception is logged
     * and gives false.
     */
    private boolean audioLinkExist(){
        boolean linkExist = false;
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(),mDbFileName,mDbVersion);
            Cursor cursor = myDataBase.getDataInTableByRequest("SELECT lien_audio FROM predication " +
                    "WHERE lien_audio != 'NULL'");
            if (cursor != null){
                if (cursor.getCount() > 0){
                    linkExist = true;
                    cursor.close();
                }
            }
            myDataBase.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return linkExist;
    }


    private void setUpdateText(){
        // verify_maj is inserted into verif_langue; the part after the colon becomes the clickable
        // link.
        String updateText = getString(R.string.verif_langue,getString(R.string.verify_maj));
        binding.indicDownload.setText(getSpanSForUpdateText(updateText), TextView.BufferType.SPANNABLE);
        binding.indicDownload.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Takes the text after the first colon, compiles it as a regex and finds it in the full
     * string. The span starts one character past the match. For example, "Version: Update" gives "
     * Update", which matches at 8 to 15, so the span covers 9 to 15, that is "Update". The text
     * must contain a colon, because split(":")[1] is read directly.
     */
    private SpannableString getSpanSForUpdateText(String updateText){
        SpannableString spannableString = new SpannableString(updateText);
        String textForFind = updateText.split(":")[1];
        Pattern pattern = Pattern.compile(textForFind);
        Matcher matcher = pattern.matcher(updateText);
        int start = 0;
        int end = 0;
        if (matcher.find())
        {
            start = matcher.start();
            end = matcher.end();
        }
        // A tap opens UpdateFlagActivity with the flag type OTHER; updateDrawState draws the link
        // white with no underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(),UpdateFlagActivity.class);
                intent.putExtra("flag type",ToUpdate.OTHER.toString());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(requireContext().getResources().getColor(R.color.colorWhite));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan,start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // Bold covers the same range as the clickable span, so only the link text is emphasized.
        spannableString.setSpan(boldStyle,start + 1, end,0);
        return spannableString;
    }


    private void onClickBtLivrePDF(){
        // Shares the link as plain text; the resolveActivity check skips startActivity when no app
        // can handle the intent, which avoids ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mLienPdfLivre);
        if (null != intent.resolveActivity(requireContext().getPackageManager())) {
            startActivity(intent);
        }
    }

    /**
     * Reads lien_pdf from the first livre row only, and returns true when that value is not null.
     * If the query fails, mLienPdfLivre keeps any earlier value and the method returns false.
     */
    private boolean pdfLinkExist(){
        boolean linkExist = false;
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(),mDbFileName,mDbVersion);
            Cursor cursor = myDataBase.getDataInTableByRequest("SELECT lien_pdf FROM livre");
            if (cursor != null){
                if (cursor.getCount() > 0){
                    cursor.moveToFirst();
                    mLienPdfLivre = cursor.getString(0);
                    if (mLienPdfLivre != null){
                        linkExist = true;
                    }
                }
                cursor.close();
            }
            myDataBase.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return linkExist;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the adapter's pages and detaches it from the ViewPager, because the views in the
        // binding are being destroyed; pageAdapter is set in configTabLayoutAndViewPager.
        pageAdapter.clearFragments();
        binding.viewPager.setAdapter(null);
    }



}
