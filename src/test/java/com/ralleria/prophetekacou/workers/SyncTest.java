/*
 * Checks with Robolectric that opening the home screen leads, through a constrained unique work,
 * to a sync that fills the Room tables for books and informations from the stub backend, and that
 * a book deleted on the backend disappears locally after the next sync. setUp must open the
 * database, start the backend and set up the test WorkManager before a test starts the activity;
 * tearDown closes the database and stops the backend.
 */
package com.ralleria.prophetekacou.workers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.datasource.local.PkpDatabase;
import com.ralleria.prophetekacou.injections.RoomModule;
import com.ralleria.prophetekacou.view.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import leancloudstub.LeanCloudStubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private LeanCloudStubServer server;
    private PkpDatabase db;

    @Before
    public void setUp() throws Exception {
        db = new RoomModule().providePkpDatabase(context);
        server = TestSupport.startBackend();
        TestSupport.initWorkManager();
    }

    @After
    public void tearDown() {
        db.close();
        TestSupport.stopBackend();
    }

    /** Starts the home screen and runs the sync it schedules, as if a network were up. */
    private void startHomeAndRunSync() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        List<WorkInfo> infos = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(ScheduleSyncModelsWorker.class.getName()).get();
        // The work is enqueued as unique work named after the worker's class, so exactly one entry
        // is expected, and its id is what the test driver needs.
        assertEquals(1, infos.size());
        // Without this the test driver keeps the work waiting on its constraints and nothing is
        // synced.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(infos.get(0).getId());
    }

    /** The Room writes run on Rx io threads after the worker returns: wait for the expected count. */
    private static void waitFor(int expected, Callable<Integer> count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for up to 10 s; the final assertEquals then reports the count actually
        // reached if it never matched.
        while (count.call() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(expected, (int) count.call());
    }

    @Test
    public void startSyncsBooksAndInformationsAndDropsRemovedBooks() throws Exception {
        startHomeAndRunSync();
        waitFor(2, () -> db.livreDao().getAllBooksWithSingleReturn().blockingGet().size());
        waitFor(3, () -> db.informationDao().getAllInformationsWithSingleReturn().blockingGet().size());

        // baseUrl() already ends in /1.1/, so this removes one Livre object straight from the
        // stub's in-memory data, bypassing the app.
        HttpURLConnection delete = (HttpURLConnection) new URL(server.baseUrl()
                + "classes/Livre/65f0a1b2c3d4e5f601000002").openConnection();
        delete.setRequestMethod("DELETE");
        assertEquals(200, delete.getResponseCode());

        startHomeAndRunSync();
        // After the second sync only the book that was not deleted should remain.
        waitFor(1, () -> db.livreDao().getAllBooksWithSingleReturn().blockingGet().size());
        assertEquals("65f0a1b2c3d4e5f601000001",
                db.livreDao().getAllBooksWithSingleReturn().blockingGet().get(0).getIdLivre());
    }
}
