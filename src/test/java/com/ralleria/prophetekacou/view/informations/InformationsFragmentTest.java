/*
 * Tests the news list reached through NavigationActivity's drawer against the backend started by
 * TestSupport.startBackend, whose data each test changes with TestSupport.rest. Before building
 * the activity, setUp schedules the sync work and releases it with runSync, then waits until the
 * list holds the two French items. A test changes the server, taps the refresh icon through
 * refresh(), and polls until the list reaches the new count. WorkManager's test driver runs
 * enqueued work only after its constraints are marked met, so every sync needs runSync. The
 * backend is stopped after each test, and one test stops it early to check a failed refresh.
 */
package com.ralleria.prophetekacou.view.informations;

import static com.ralleria.prophetekacou.TestSupport.rest;
import static com.ralleria.prophetekacou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsScheduler;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news screen (drawer destination nav_informations) against the stub backend, French picked.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationsFragmentTest {

    /**
     * Application context, which exists before any activity, for WorkManager and its test driver.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private NavigationActivity activity;
    private SwipeRefreshLayout swipe;
    private RecyclerView list;

    @Before
    public void openNewsInFrench() throws Exception {
        TestSupport.pickFrench();
        TestSupport.initWorkManager();
        TestSupport.startBackend();
        // the sync that HomeActivity runs on every start
        new ScheduleSyncModelsScheduler(WorkManager.getInstance(context)).schedule();
        // Releases the scheduled sync at once, before the activity first reads the list.
        runSync();

        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Navigates by running the drawer menu action. The fragment's views exist only after the
        // following idle.
        menu.performIdentifierAction(R.id.nav_informations, 0);
        idle();
        swipe = activity.findViewById(R.id.swipeRefreshLayout);
        list = activity.findViewById(R.id.rvActualites);
        // Polls instead of asserting once, since the list may fill some time after the idle.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void listsTheChosenLanguageNewestFirst() {
        // Rows join the title and the date with one space, latest date first, and only French
        // items appear.
        assertEquals(Arrays.asList("Nouveaux contacts 2024-04-15", "Réunion de mars 2024-03-01"), rows());
    }

    @Test
    public void anInformationAddedOnTheServerShowsAfterARefresh() throws IOException {
        // The new item is French and dated later than both existing ones, so after the refresh it
        // becomes row 0 of three.
        rest("POST", "classes/Information", "{\"title\":\"Culte de Pâques\",\"content\":\"Dimanche.\",\"langue\":\"Français\",\"publishAt\":\"2024-05-01\"}");
        refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Culte de Pâques 2024-05-01", rows().get(0));
    }

    @Test
    public void anInformationDeletedOnTheServerGoesAfterARefresh() throws IOException {
        // This id belongs to the "Nouveaux contacts" item, since that is the row that disappears.
        rest("DELETE", "classes/Information/65f0a1b2c3d4e5f602000003", "");
        refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Réunion de mars 2024-03-01"), rows());
    }

    @Test
    public void tappingAnInformationOpensItsDetail() {
        // Child 1 is "Réunion de mars". The intent from the tap is replayed into a new
        // InformationDetailsActivity, whose fields must match that item.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), intent.getComponent().getClassName());

        InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
        assertEquals("Réunion de mars", text(details, R.id.titleInformation));
        assertEquals("2024-03-01", text(details, R.id.dateInformation));
        assertEquals("La réunion générale aura lieu le premier dimanche de mars.", text(details, R.id.contentInformation));
    }

    @Test
    public void withTheStubDownTheRefreshEndsAndTheListStays() {
        // The backend is stopped before the refresh, so the sync's request fails.
        TestSupport.stopBackend();
        refresh();
        // the failed request comes back on an io thread: give it time to change anything
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // A failed sync must still end the spinner and leave both rows unchanged.
        assertFalse(swipe.isRefreshing());
        assertEquals(Arrays.asList("Nouveaux contacts 2024-04-15", "Réunion de mars 2024-03-01"), rows());
    }

    // ---- helpers ----

    /**
     * Taps the toolbar's refresh icon, which starts the same refresh as a pull (a pull calls onRefresh only
     * at the end of the spinner's view animation, which Robolectric never draws), then lets WorkManager run
     * the sync it enqueued.
     */
    private void refresh() {
        // The spinner must be on right after the click, so the click handler sets it
        // synchronously. The helper then releases the sync and waits for the spinner to stop.
        activity.findViewById(R.id.refreshIv).performClick();
        assertTrue(swipe.isRefreshing());
        runSync();
        waitFor(() -> !swipe.isRefreshing());
    }

    /** The sync work waits for a network; the test driver says it is there. */
    private void runSync() {
        try {
            // Looks only at the unique work named after ScheduleSyncModelsWorker's class. Each
            // ENQUEUED instance has its constraints marked met, and running or finished instances
            // are skipped.
            for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosForUniqueWork(ScheduleSyncModelsWorker.class.getName()).get()) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(info.getId());
                }
            }
        } catch (Exception e) {
            // Wraps any exception from the future's get() in an AssertionError, so the test fails
            // and the helper declares no checked exception.
            throw new AssertionError(e);
        }
    }

    /** Each row as it shows: title and date. */
    private List<String> rows() {
        // Idles first so pending binds reach the views. Because it reads laid-out children, only
        // rows on screen are listed.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.titleInformation)).getText() + " "
                    + ((TextView) row.findViewById(R.id.dateInformation)).getText());
        }
        return rows;
    }

    private static String text(InformationDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
