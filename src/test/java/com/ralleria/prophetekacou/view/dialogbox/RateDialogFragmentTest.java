/*
 * Checks the rating dialog that HomeActivity adds on a Back press: each of its three buttons must
 * close it and write a choice to the "pkp_app" SharedPreferences. setUp presses Back once, idles
 * and finds the fragment by its tag. The "never" test also builds a second HomeActivity to check
 * that a later first Back no longer adds the dialog.
 */
package com.ralleria.prophetekacou.view.dialogbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {

    private HomeActivity activity;
    private RateDialogFragment dialog;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.initWorkManager();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first Back press is what adds the dialog. The fragment is looked up only after the
        // idle has committed it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Null here means no dialog was added, and a different fragment type under this tag makes
        // the cast throw.
        dialog = (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rate_dialog_fragment");
        prefs = activity.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
    }

    /**
     * Clicks a dialog button and runs pending main-looper work. The dialog must then be absent or
     * no longer showing, and a null getDialog counts as closed.
     */
    private void click(int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void okStopsPromptsAndOpensStore() {
        click(R.id.button_ok);
        // The default of true means the OK button must write false explicitly for this to pass.
        assertFalse(prefs.getBoolean("rate again", true));
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterAsksAgainInSevenDays() {
        click(R.id.button_not_now);
        // Today plus seven days in yyyy-MM-dd with the default locale. For example, a click on the
        // 28th of a 31-day month expects the 4th of the next month.
        Calendar inSevenDays = Calendar.getInstance();
        inSevenDays.add(Calendar.DAY_OF_YEAR, 7);
        // Both defaults are false, so both keys must have been written as true.
        assertTrue(prefs.getBoolean("rate again", false));
        assertTrue(prefs.getBoolean("rate later", false));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(inSevenDays.getTime()),
                prefs.getString("rate later date", null));
    }

    @Test
    public void neverStopsPrompts() {
        click(R.id.button_never);
        assertFalse(prefs.getBoolean("rate again", true));
        // The next start's first Back no longer shows the dialog.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Preferences live in the application context, so the second activity sees the "never"
        // choice the first one stored.
        next.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, next.getSupportFragmentManager().findFragmentByTag("rate_dialog_fragment"));
    }
}
