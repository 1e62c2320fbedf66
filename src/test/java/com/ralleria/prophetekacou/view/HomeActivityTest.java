/*
 * Drives the language-picking home screen under Robolectric. Each test builds a fresh HomeActivity
 * after WorkManager is ready. It then clicks flags, links, the update popup or back, and reads the
 * intent started, shared preferences, toasts or fragments. Tests that click flags first wait for
 * the background database copy, because whether a flag opens navigation or the download screen
 * depends on its database file being on disk. The back-press tests set the "rate later" entries in
 * "pkp_app" to control whether the rate dialog appears.
 */
package com.ralleria.prophetekacou.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        // WorkManager is set up before the activity is built, so it is ready once setup() runs
        // create, start and resume.
        TestSupport.initWorkManager();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Intent next() {
        // getNextStartedActivity removes the oldest queued intent, so each call consumes one
        // launch and successive calls return successive launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the background copy of the bundled databases that the start runs. */
    private void waitForCopy() throws InterruptedException {
        // Polls every 50 ms for up to 10 s until both files exist. On timeout it returns without
        // failing, and the assertions that follow then report the missing file.
        long end = System.currentTimeMillis() + 10000;
        while (!(FileUtils.dbFileExist(activity, "matth25v6_fr.db") && FileUtils.dbFileExist(activity, "common.db"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startCopiesBundledDatabasesAndAsksForNotifications() throws Exception {
        waitForCopy();
        assertTrue(FileUtils.dbFileExist(activity, "matth25v6_fr.db"));
        assertTrue(FileUtils.dbFileExist(activity, "common.db"));
        // The start must have asked for the notification permission and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void flagWithBothDatabasesOpensNavigation() throws Exception {
        waitForCopy();
        // French's database is among the bundled ones, so the click stores the choice in "pkp_app"
        // and opens NavigationActivity.
        activity.findViewById(R.id.ib_french_flag).performClick();
        assertEquals(NavigationActivity.class.getName(), next().getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        assertEquals("matth25v6_fr.db", prefs.getString("db file name", null));
        assertEquals("Français", prefs.getString("flag title selected", null));
    }

    @Test
    public void flagWithoutItsDatabaseOpensUpdate() throws Exception {
        waitForCopy();
        // English's database is not on disk after the copy, so the click opens UpdateFlagActivity
        // instead, passing flag type "OTHER" and the title as extras.
        activity.findViewById(R.id.ib_english_flag).performClick();
        Intent intent = next();
        assertEquals(UpdateFlagActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("OTHER", intent.getStringExtra("flag type"));
        assertEquals("English", intent.getStringExtra("flag title selected"));
    }

    @Test
    public void groupFlagsOpenOtherFlagList() {
        // ids and types are parallel arrays: the Hindi flag, for example, must open
        // OtherFlagActivity with flag type "hindi".
        int[] ids = {R.id.ib_hindi_flag, R.id.ib_other_flag, R.id.ib_annex_flag};
        String[] types = {"hindi", "european_flag", "african_flag"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent intent = next();
            assertEquals(OtherFlagActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("flag type"));
        }
    }

    @Test
    public void shareAndPrivacyLinksSendTheirIntents() {
        // Each link's intent is popped right after its click, so the share intent is read before
        // the privacy intent is queued.
        activity.findViewById(R.id.indicPlayStoreLink).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_ext_android_app), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.privacyPolicy).performClick();
        Intent privacy = next();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privecyPolicyLink), privacy.getDataString());
    }

    /** Opens the update popup menu with the button and taps its item at the given position. */
    private void tapUpdateMenuItem(int position) {
        // The button shows a popup in its own window. After the looper idles, the last registered
        // root view is taken as that popup and searched for its list.
        activity.findViewById(R.id.updateApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        View popup = windows.getRootView(names[names.length - 1]);
        ListView list = findList(popup);
        // The menu must hold exactly two items: 0 leads to the store page, 1 to the flags
        // download.
        assertEquals(2, list.getAdapter().getCount());
        // The row view, position and id are passed as a real tap on that row would pass them.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first ListView found, or null if there
     * is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void updateMenuOffersPlayStoreAndFlagsDownload() {
        tapUpdateMenuItem(0);
        assertEquals("market://details?id=" + activity.getPackageName(), next().getDataString());

        tapUpdateMenuItem(1);
        Intent flags = next();
        assertEquals(UpdateFlagActivity.class.getName(), flags.getComponent().getClassName());
        assertEquals("OTHER", flags.getStringExtra("flag type"));
    }

    @Test
    public void playStoreWithoutStoreAppShowsToast() {
        // With checkActivities(true), Robolectric throws when no activity resolves an intent, so
        // the market link finds no handler and the screen must show its install toast.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).checkActivities(true);
        tapUpdateMenuItem(0);
        assertEquals(activity.getString(R.string.install_google_playstore), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Presses back through the dispatcher, idles so any dialog transaction commits, then reports
     * whether a fragment tagged "rate_dialog_fragment" exists.
     */
    private boolean backShowsRateDialog() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("rate_dialog_fragment") != null;
    }

    @Test
    public void firstBackShowsRateDialogSecondFinishes() {
        assertTrue(backShowsRateDialog());
        assertFalse(activity.isFinishing());
        // The second back press, with the dialog already shown, must finish the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateLaterDialogWaitsForItsDate() {
        // The date is stored as a yyyy-MM-dd string. Tomorrow's date with "rate later" set to true
        // must keep the dialog from showing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, 1);
        SharedPreferences prefs = activity.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("rate later", true).putString("rate later date", format.format(date.getTime())).apply();
        assertFalse(backShowsRateDialog());

        // Back on screen (resume) with the date reached: the prompt comes back.
        prefs.edit().putString("rate later date", format.format(Calendar.getInstance().getTime())).apply();
        // Building a second instance runs resume again, this time with today's date stored, which
        // counts as reached.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(backShowsRateDialog());
    }
}
