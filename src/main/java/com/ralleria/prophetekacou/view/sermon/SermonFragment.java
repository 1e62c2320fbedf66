/*
 * Runs the sermon screen: it binds the activity's toolbar and drawer to navigation, shows a
 * tappable update hint, and fills a two-tab pager whose first tab title carries a sermon count
 * read from the local database. onViewCreated drives everything in a fixed order. The database
 * file name and version are read from the "pkp_app" preferences into fields, and the visibility
 * check and the count query read those fields afterwards. The pager adapter kept in a field is
 * cleared and detached in onDestroyView.
 */
package com.ralleria.prophetekacou.view.sermon;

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
import androidx.annotation.Nullable;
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
import com.ralleria.prophetekacou.databinding.FragmentSermonBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.view.PageAdapter;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class SermonFragment extends Hilt_SermonFragment {

    private static final String TAG = SermonFragment.class.getName();

    private FragmentSermonBinding binding;

    /**
     * These stay null and 0 until getDBFileNameAndDBVersionFromPreferences runs, so anything
     * reading them must come after that call.
     */
    private String mDbFileName;
    private int mDbVersion;

    private PageAdapter pageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentSermonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configToolBar();
        binding.title.setText(getString(R.string.menu_predication));
        setUpdateText();
        binding.searchIcon.setOnClickListener(v->clickOnSearchIcon());
        // Must come before showOrHideIndicViews, which calls equalsIgnoreCase on mDbFileName and
        // would throw on null. It must also come before configTabLayoutAndViewPager, whose count
        // query opens this database.
        getDBFileNameAndDBVersionFromPreferences();
        showOrHideIndicViews();
        configTabLayoutAndViewPager();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Requires the hosting activity to be an AppCompatActivity that is also a NavigationActivity
     * and holds nav_host_fragment and nav_view; otherwise the casts or the assert fail. Both the
     * action bar and the drawer menu are bound to the same NavController and to the activity's
     * AppBarConfiguration.
     */
    private void configToolBar() {
        // configure the Toolbar
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assert navHostFragment != null;
        NavController navController = navHostFragment.getNavController();
        final AppBarConfiguration mAppBarConfiguration = ((NavigationActivity)requireActivity()).getAppBarConfiguration();
        final NavigationView navigationView = requireActivity().findViewById(R.id.nav_view);
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void clickOnSearchIcon() {
        startActivity(new Intent(requireContext(), ResearchActivity.class));
    }

    /**
     * The version is stored under a key equal to the selected language title. With nothing saved,
     * the title defaults to "Français", so getInt("Français", 1) gives 1 alongside
     * matth25v6_fr.db; the else branch mirrors those defaults.
     */
    private void getDBFileNameAndDBVersionFromPreferences() {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            String titleFlag = sharedPreferences.getString("flag title selected", "Français");
            mDbFileName = sharedPreferences.getString("db file name", "matth25v6_fr.db");
            mDbVersion = sharedPreferences.getInt(titleFlag, 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    private void configTabLayoutAndViewPager() {
        // The count is read once here and captured by the tab configurator below, so the first
        // tab's title does not change while this view lives.
        int sermonNumber = getSermonNumber();
        // Position 0 is the sermon list and position 1 the reading tab; the switch below relies on
        // this order of addFragment calls.
        this.pageAdapter = new PageAdapter(getChildFragmentManager(), getLifecycle(), 2);
        pageAdapter.addFragment(SermonTabFragment.newInstance());
        pageAdapter.addFragment(new ReadPassageTabFragment());

        binding.viewPager.setAdapter(pageAdapter);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            String title;
            switch (position) {
                case 0:
                    title = getString(R.string.tab_predication, String.valueOf(sermonNumber));
                    break;
                case 1:
                    title = getString(R.string.menu_read_pred);
                    break;
                default:
                    title = "";
                    break;
            }
            tab.setText(title);
        });
        tabLayoutMediator.attach();
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Prefers the value in the first row of table taille, column contenu, and counts the rows of
     * predication only if taille yields no rows. For example, a taille row holding 120 gives 120
     * whatever predication holds, while an empty taille with 95 predication rows gives 95.
     */
    private int getSermonNumber() {
        int sermonNumber = 0;
        MyDataBase myDataBase = null;
        try {
            myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            String request = "SELECT contenu FROM taille";
            Cursor cursor = myDataBase.getDataInTableByRequest(request);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                sermonNumber = cursor.getInt(0);
                cursor.close();
            } else {
                if (cursor != null) cursor.close();
                request = "SELECT COUNT(numero) FROM predication";
                cursor = myDataBase.getDataInTableByRequest(request);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    sermonNumber = cursor.getInt(0);
                    cursor.close();
                }
            }
            myDataBase.close();
            return sermonNumber;
        } catch (Exception e) {
            Log.e(TAG, "getSermonNumber: ", e);
            if (myDataBase != null) myDataBase.close();
        }
        // retry with the sermon count only when the first attempt failed without a result
        if (sermonNumber == 0) {
            try {
                myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
                String request = "SELECT COUNT(numero) FROM predication";
                Cursor cursor = myDataBase.getDataInTableByRequest(request);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    sermonNumber = cursor.getInt(0);
                    cursor.close();
                }
                myDataBase.close();
            } catch (Exception e) {
                Log.e(TAG, "getSermonNumber: ", e);
                if (myDataBase != null) myDataBase.close();
            }
        }
        // If both attempts fail, the result is 0 and the first tab shows 0.
        return sermonNumber;
    }

    private void showOrHideIndicViews() {//show  indicMailPkp if it's not a common DB
        if(mDbFileName.equalsIgnoreCase("matth25v6_fr.db")
                || mDbFileName.equalsIgnoreCase("matth25v6_en.db")
                || mDbFileName.equalsIgnoreCase("matth25v6_es.db")
                || mDbFileName.equalsIgnoreCase("matth25v6_pt.db")) {
            binding.indicMailPkp.setVisibility(View.GONE);
        }
        else binding.indicMailPkp.setVisibility(View.VISIBLE);
    }

    private void setUpdateText(){
        // The formatted verif_langue text must contain a colon because getSpanSForUpdateText
        // splits on it. LinkMovementMethod is what lets taps reach the clickable span.
        binding.indicDownload.setText(getSpanSForUpdateText(getString(R.string.verif_langue, getString(R.string.verify_maj))), TextView.BufferType.SPANNABLE);
        binding.indicDownload.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getSpanSForUpdateText(String text) {
        SpannableString spanS = new SpannableString(text);

        // The text after the first colon is compiled as a regular expression and searched in the
        // whole text, and its first match marks the span; without a colon, index 1 does not exist
        // and this throws. Example: "Check: Update" gives the pattern " Update", matched from 6 to
        // 13.
        Pattern pattern = Pattern.compile(text.split(":")[1]);
        Matcher matcher = pattern.matcher(text);
        int deb = 0, fin = 0;
        if (matcher.find()) {
            deb = matcher.start();
            fin = matcher.end();
        }
        //span afin de mettre d'une autre couleur, sans soulignement, et d'ajouter un onClickListener
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), UpdateFlagActivity.class);
                intent.putExtra("flag type",ToUpdate.OTHER.toString());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Applied after super, so the span draws white and without an underline instead of
                // in the default link style.
                ds.setColor(requireContext().getResources().getColor(R.color.colorWhite));
                ds.setUnderlineText(false);
            }
        };
        // Starting at deb + 1 skips the first matched character, the space after the colon in the
        // example, so only "Update" (7 to 13) becomes clickable and bold.
        spanS.setSpan(span, deb + 1, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spanS.setSpan(styleSpan, deb + 1, fin, 0);
        return spanS;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the fragments held by the adapter and detaches it from the ViewPager as the view
        // goes away; a new adapter is built on the next onViewCreated.
        pageAdapter.clearFragments();
        binding.viewPager.setAdapter(null);
    }
}
