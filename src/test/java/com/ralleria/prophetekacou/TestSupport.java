package com.ralleria.prophetekacou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralleria.prophetekacou.utility.Constant;
import com.ralleria.prophetekacou.utility.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import leancloudstub.LeanCloudStubServer;

/**
 * Shared set-up of the tests: the stub backend, WorkManager with the app's worker factory, the
 * bundled databases, and waiting for async work.
 */
public final class TestSupport {

    private static LeanCloudStubServer server;

    private TestSupport() {
    }

    /** Starts the stub backend, with fresh data, on the port that the app's server URL names. */
    public static LeanCloudStubServer startBackend() throws IOException {
        stopBackend();
        int port = URI.create(Constant.LEANCLOUD_SERVER_URL).getPort();
        server = LeanCloudStubServer.start(port, new File("stubs/server"));
        return server;
    }

    public static void stopBackend() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** WorkManager runs its work synchronously, with the HiltWorkerFactory the application holds. */
    public static void initWorkManager() {
        MyApplication application = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(application, new Configuration.Builder()
                .setWorkerFactory(application.mHiltWorkerFactory)
                .setExecutor(new SynchronousExecutor())
                .build());
    }

    /** Copies the bundled databases into the database folder, as HomeActivity does on start. */
    public static void copyDatabases() throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        FileUtils.copyAssets(context, "databases", context.getString(R.string.db_folder));
    }

    /** Picks French with its database, as the flag screen does, then copies the bundled databases. */
    public static void pickFrench() throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE).edit()
                .putString("db file name", "matth25v6_fr.db")
                .putString("flag title selected", "Français")
                .commit();
        copyDatabases();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A REST call to the stub, path relative to the server URL (e.g. "classes/Livre/" + id); an empty json sends no body. */
    public static void rest(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.LEANCLOUD_SERVER_URL + path).openConnection();
        c.setRequestMethod(method);
        if (!json.isEmpty()) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertTrue(c.getResponseCode() < 300);
        c.disconnect();
    }
}
