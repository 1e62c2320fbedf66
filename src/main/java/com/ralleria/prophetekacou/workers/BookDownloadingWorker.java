package com.ralleria.prophetekacou.workers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.utility.LeanCloudStreams;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

/**
 * Worker that fetches a book file by URL, saves it to app storage, records its version and posts a
 * status notification.
 */
public class BookDownloadingWorker extends Worker {

    private static final String TAG = BookDownloadingWorker.class.getName();
    private String fileName = "", urlFile = "", mimeType = "application/pdf";
    private int version = 1;
    private final SharedPreferences mSharedPreferences;

    public BookDownloadingWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        // Input keys must match the keys the enqueuing side puts into the Data; a missing key
        // gives null here, replacing the field defaults.
        fileName = workerParams.getInputData().getString("downloaded file name");
        mimeType = workerParams.getInputData().getString("file mime type");
        urlFile = workerParams.getInputData().getString("file url");
        // Defaults to 1 when the caller supplies no version.
        version = workerParams.getInputData().getInt("book version", 1);
        mSharedPreferences = appContext.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context appContext = getApplicationContext();
        // The output carries the file name at once; the local path is added by the main-thread
        // callback, before the latch is released.
        Data.Builder data = new Data.Builder().putString("downloaded file name", fileName);
        CountDownLatch downloadEnded = new CountDownLatch(1);

        LeanCloudStreams.fetchFile(new LeanCloudStreams.Callbacks() {
            @Override
            public void onResponse(ResponseBody body) {

                //On execute dans un thread pour ne pas bloquer le main thread
                Executors.newSingleThreadExecutor().execute(() -> {
                    //mettre la sauvegarde du fichier dans un thread
                    if (body != null) {
                        // The response stream is copied off the main thread; a null body produces
                        // no notification at all.
                        boolean isFileSaved = FileUtils.copyFileInPrivateStorage(appContext, fileName,
                                body.byteStream(), Environment.DIRECTORY_DOWNLOADS, "Documents");

                        if (isFileSaved) {
                            //enregistrage de la version
                            mSharedPreferences.edit().putInt("book version", version)
                                    .apply();

                            //le handler permet de changer le thread pour mettre la notification sur le thread principal
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Notifications are posted from the main looper, not from the executor
                            // thread.
                            handler.post(() -> {
                                Uri fileUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // On Lollipop and later the copy went to the media dir's
                                    // "Documents" (= DIRECTORY_DOCUMENTS), before that to the
                                    // DIRECTORY_DOWNLOADS files dir: the same place as this lookup
                                    // and NavigationActivity's.
                                    fileUri = FileUtils.getFileUriFromEMD(appContext, fileName, Environment.DIRECTORY_DOCUMENTS);
                                } else {
                                    fileUri = FileUtils.getFileUriFromEFD(appContext, fileName, Environment.DIRECTORY_DOWNLOADS);
                                }

                                if (fileUri != null) {
                                    data.putString("local path", fileUri.toString());
                                    WorkerUtils.makeStatusNotification(fileName, appContext.getString(R.string.downloadingCompleted), appContext, createPendingIntent(appContext, fileUri));
                                } else {
                                    WorkerUtils.makeStatusNotificationWithoutIntent(fileName, appContext.getString(R.string.filePathNotFound), appContext);
                                }
                                downloadEnded.countDown();
                            });
                        } else {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(() -> WorkerUtils.makeStatusNotificationWithoutIntent(fileName, appContext.getString(R.string.saving_failed), appContext));
                            downloadEnded.countDown();
                        }
                    } else downloadEnded.countDown();
                });
            }

            @Override
            public void onFailure() {
                WorkerUtils.makeStatusNotificationWithoutIntent(fileName, appContext.getString(R.string.saving_failed), appContext);
                downloadEnded.countDown();
            }
        }, urlFile);
        // Waits (on the worker's background thread) for the download to end, so the output holds
        // "local path"; a download that did not give a file is a failure.
        try {
            downloadEnded.await();
        } catch (InterruptedException e) {
            return Result.failure();
        }
        Data output = data.build();
        return output.getString("local path") != null ? Result.success(output) : Result.failure(output);
    }

    /**
     * Builds a tap action that opens the saved file in a viewer app with read access granted on
     * the URI.
     */
    private PendingIntent createPendingIntent(Context appContext, Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Flags pour ouvrir l'activité correctement
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        // Request code 0 with FLAG_UPDATE_CURRENT means each new download replaces the extras of
        // the previous pending intent; FLAG_IMMUTABLE is required on Android 12 and later.
        return PendingIntent.getActivity(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }
}
