/*
 * Runs the book share and download flows end to end against the stub backend. Each test syncs the
 * backend's book records into Room through the real sync worker and opens the drawer screen online
 * or offline. It then picks PDF or EPUB and share or download, and lets the unique download work
 * run by marking its constraints met. Results are read from the chooser intent the activity
 * starts, the file behind its content Uri, notifications, toasts and the "book version"
 * preference. The stub server, RxJava's IO scheduler hook and FileProvider's root cache are static
 * state, set up before and reset after each test.
 */
package com.ralleria.prophetekacou.view;

import static com.ralleria.prophetekacou.TestSupport.rest;
import static com.ralleria.prophetekacou.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.MyApplication;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.ShadowRetrofitPlatform;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.dialogbox.ShareSermonDialogFragment;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsScheduler;
import com.ralleria.prophetekacou.workers.ScheduleSyncModelsWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Share or download the book (drawer item 1) against the stub backend, French picked. WorkManager runs its
 * workers on background threads, as on a device: the download worker waits there for the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class)
public class ShareBookTest {

    /**
     * The PDF's file name, expected as the notification title and used for the copy placed on
     * disk.
     */
    private static final String PDF = "Le_livre_Tome__1.pdf";
    /**
     * Unique work name of the download; works() looks the work up by this name.
     */
    private static final String DOWNLOAD_WORK = "Downloading book request";
    /**
     * Bytes of a copy left on disk, so a share that skips downloading sends these instead of the
     * stub's file.
     */
    private static final byte[] OLD = "old".getBytes(StandardCharsets.UTF_8);

    private final MyApplication context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // startBackend stops any running server and starts one with fresh data, so one test's PUTs
        // do not carry into the next.
        TestSupport.startBackend();
        TestSupport.pickFrench();
        // Granting the permission lets the flows post notifications, which the tests read back
        // from the shadow NotificationManager.
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // the sync's Room writes end inside its worker
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // PRESERVE_EXECUTORS keeps the configuration's own executors, so workers run on background
        // threads and runWork has to poll for their end.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.getWorkManagerConfiguration(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        // FileProvider keeps its roots per authority in a static map, while each test has new folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so setAccessible is required. Clearing it makes FileProvider
        // rebuild its roots for this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps the trampoline IO scheduler from leaking into later tests.
        RxJavaPlugins.reset();
        TestSupport.stopBackend();
    }

    @Test
    public void sharePdfDownloadsItNotifiesThenSharesIt() throws Exception {
        sync();
        NavigationActivity activity = open(true);
        choose(activity, R.id.pdfImage, 0);
        runWork(DOWNLOAD_WORK);

        // The chooser must carry the bytes of the stub's livre_fr.pdf, which shows the file shared
        // is the fresh download.
        assertArrayEquals(stubFile("livre_fr.pdf"), sharedBytes(activity, "application/pdf"));
        // The first posted notification must have the PDF name as title and the completed text as
        // body.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(PDF, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.downloadingCompleted), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void sharePdfAlreadyOnDiskSendsItWithoutDownloading() throws Exception {
        sync();
        // A version 1 copy is on disk and the backend's version is not higher, so the share sends
        // the old bytes and enqueues no download.
        onDisk(PDF, 1);
        NavigationActivity activity = open(true);
        choose(activity, R.id.pdfImage, 0);

        assertArrayEquals(OLD, sharedBytes(activity, "application/pdf"));
        assertTrue(works(DOWNLOAD_WORK).isEmpty());
    }

    @Test
    public void higherBookVersionOnTheBackendDownloadsItAgain() throws Exception {
        // The PUT raises the backend's book version to 2 before the sync. The version 1 copy is
        // then outdated, so the share downloads again and the stored version becomes 2.
        rest("PUT", "classes/Livre/65f0a1b2c3d4e5f601000001", "{\"version\":2}");
        sync();
        onDisk(PDF, 1);
        NavigationActivity activity = open(true);
        choose(activity, R.id.pdfImage, 0);
        runWork(DOWNLOAD_WORK);

        assertArrayEquals(stubFile("livre_fr.pdf"), sharedBytes(activity, "application/pdf"));
        assertEquals(2, prefs().getInt("book version", 0));
    }

    @Test
    public void downloadEpubSavesItWithToastAndNotificationButNoChooser() throws Exception {
        sync();
        NavigationActivity activity = open(true);
        choose(activity, R.id.epubImage, 1);
        // Download shows a toast right away: the downloading text, a space, then the EPUB file
        // name.
        assertEquals(context.getString(R.string.downloading) + " Le_livre_Tome__1.epub", ShadowToast.getTextOfLatestToast());
        runWork(DOWNLOAD_WORK);
        // Idling lets main-thread observers react after the worker has ended.
        shadowOf(Looper.getMainLooper()).idle();

        // The EPUB is read back from the Documents directory. It must equal the stub's epub, with
        // exactly one notification and no chooser started.
        Uri uri = FileUtils.getFileUri(context, "Le_livre_Tome__1.epub", Environment.DIRECTORY_DOCUMENTS);
        assertArrayEquals(stubFile("livre_fr.epub"), read(uri));
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareWhoseDownloadFailsNotifiesAndOpensNoChooser() throws Exception {
        sync();
        NavigationActivity activity = open(true);
        // The backend stops after the screen has come online, so the download fails while the
        // screen still counts as connected.
        TestSupport.stopBackend();
        choose(activity, R.id.pdfImage, 0);

        assertEquals(WorkInfo.State.FAILED, runWork(DOWNLOAD_WORK));
        long observed = System.currentTimeMillis() + 1000; // the screen's work observer hears of it
        // waitFor keeps idling the main looper for about one second, so the observer's callback
        // has run before the check that no chooser started.
        waitFor(() -> System.currentTimeMillis() > observed);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.saving_failed), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void recreatedScreenHoldsOneNetworkRequest() {
        // recreate destroys and rebuilds the activity. Exactly one registered callback must
        // remain, so the first instance's request was released.
        Robolectric.buildActivity(NavigationActivity.class).setup().recreate();
        assertEquals(1, shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());
    }

    @Test
    public void offlineShareAndDownloadSayConnectionFailed() throws Exception {
        sync();
        // Offline, no callback is told of a network. Share and download must both toast connection
        // failed and enqueue no work.
        NavigationActivity activity = open(false);
        choose(activity, R.id.pdfImage, 0);
        assertEquals(context.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts keeps the second check from passing on the first toast's text.
        ShadowToast.reset();
        choose(activity, R.id.epubImage, 1);
        assertEquals(context.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(works(DOWNLOAD_WORK).isEmpty());
    }

    @Test
    public void noBookForTheLanguageSaysNotAvailable() throws Exception {
        // Spanish is picked before the sync, and both share and download must answer with the
        // availability toast.
        prefs().edit().putString("flag title selected", "Español").commit();
        sync();
        NavigationActivity activity = open(true);
        choose(activity, R.id.pdfImage, 0);
        assertEquals(context.getString(R.string.availability), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        choose(activity, R.id.pdfImage, 1);
        assertEquals(context.getString(R.string.availability), ShadowToast.getTextOfLatestToast());
    }

    /** Runs the app's sync through WorkManager, which stores the backend's books in Room. */
    private void sync() throws Exception {
        // The sync is enqueued under the worker's class name, which runWork then releases and
        // waits for.
        new ScheduleSyncModelsScheduler(WorkManager.getInstance(context)).schedule();
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(ScheduleSyncModelsWorker.class.getName()));
    }

    /** Starts the drawer screen; online, the network request's callback hears of an available network. */
    private NavigationActivity open(boolean online) {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Only when online is each registered callback's onAvailable called with the active
        // network. The idle then delivers what those callbacks posted.
        if (online)
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks())
                callback.onAvailable(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drawer item 1 (share), then PDF or EPUB, then item 0 (share) or 1 (download) of the menu. */
    private static void choose(NavigationActivity activity, int formatId, int menuItem) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The format dialog is found by its class-name tag and the share/download menu by
        // "ShareMenuDialogFragment". The looper idles between clicks so each dialog is shown
        // before it is looked up.
        DialogFragment format = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareSermonDialogFragment.class.getName());
        format.getDialog().findViewById(formatId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareMenuDialogFragment");
        ((AlertDialog) menu.getDialog()).getListView().performItemClick(null, menuItem, menuItem);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the constrained work under that name run (as once a network is up) and waits for its end. */
    private WorkInfo.State runWork(String name) throws Exception {
        // Waits until the unique work is enqueued, then marks all constraints met for the first
        // entry's id. It polls until the state is finished and returns it: SUCCEEDED, FAILED or
        // CANCELLED.
        waitFor(() -> !works(name).isEmpty());
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(works(name).get(0).getId());
        waitFor(() -> works(name).get(0).getState().isFinished());
        return works(name).get(0).getState();
    }

    private List<WorkInfo> works(String name) {
        try {
            // get() blocks on the future. A failure becomes an AssertionError, so callers such as
            // waitFor's lambdas need no checked exceptions.
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The chooser the activity started: a send of that type whose content Uri gives these bytes. */
    private byte[] sharedBytes(NavigationActivity activity, String type) throws IOException {
        // peek leaves the intent queued while waiting, so the following get pops the chooser
        // itself.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must come from the app's FileProvider authority, so the bytes are read
        // through the content resolver rather than from a path.
        assertEquals("content://com.ralleria.prophetekacou.provider", uri.getScheme() + "://" + uri.getAuthority());
        return read(uri);
    }

    /** A book file left on disk by an earlier download of that version. */
    private void onDisk(String fileName, int version) {
        // The copy must succeed, after which "book version" records the version that copy stands
        // for on disk.
        assertTrue(FileUtils.copyFileInPrivateStorage(context, fileName, new ByteArrayInputStream(OLD),
                Environment.DIRECTORY_DOWNLOADS, "Documents"));
        prefs().edit().putInt("book version", version).commit();
    }

    private byte[] read(Uri uri) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static byte[] stubFile(String name) throws IOException {
        // Expected bytes come from the stub server's files folder, resolved against the working
        // directory.
        return Files.readAllBytes(new File("stubs/server/files", name).toPath());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
    }
}
