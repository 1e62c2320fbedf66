package com.ralleria.prophetekacou;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralleria.prophetekacou.utility.Constant;
import com.ralleria.prophetekacou.utility.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import leancloudstub.LeanCloudStubServer;

/**
 * Shared set-up of the tests: the stub backend, WorkManager with the app's worker factory, and the
 * bundled databases.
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
}
