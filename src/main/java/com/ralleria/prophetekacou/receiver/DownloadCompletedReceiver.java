/*
 * Handles the download-complete broadcast for this app. It first checks that the broadcast targets
 * this app's package. It then loads a JSON map of pending download ids from shared preferences,
 * removes the finished id and writes the map straight back. For an id that was in the map, it asks
 * DownloadManager for the download's status and, on success, copies the file named in the
 * download's description into the media directory through FileUtils, then stores that name. The
 * helpers read fields that onReceive sets first (the manager, the preferences and the loaded map),
 * so they depend on that call order.
 */
package com.ralleria.prophetekacou.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralleria.prophetekacou.utility.FileUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DownloadCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "DownloadCompleted";
    private DownloadManager downloadManager;
    /**
     * Pending downloads keyed by DownloadManager id and rebuilt from preferences on each
     * broadcast; only whether an id is present is used here, the inner map's values are never
     * read.
     */
    private Map<Long, HashMap<String, Integer>> idAndPositInfo;
    /**
     * Filled from the description column of a successful download and then saved as the downloaded
     * file name; stays "" until a query succeeds.
     */
    private String fileName = "";
    private SharedPreferences downloadSharedPreferences;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isOurPackage(context,intent)){ return;}

        final String action = intent.getAction();
        if (!Objects.equals(action, DownloadManager.ACTION_DOWNLOAD_COMPLETE)) { return; }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            downloadManager = context.getSystemService(DownloadManager.class);
        } else {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        downloadSharedPreferences = context
                .getSharedPreferences("download_preferences", Context.MODE_PRIVATE);

        // Must run after the preferences are obtained above, since it reads from them.
        getAudiosDownloadInfosInSharedPreferences();

        // Falls back to -1 when the extra is absent, and such an id is then looked up like any
        // other.
        final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // The id leaves the pending map and the map is saved before any status check, so a failed
        // download or a failed copy is also dropped from the pending list.
        HashMap<String, Integer> downloadInfos = 
                idAndPositInfo.remove(downloadId);

        updateDownloadingAudiosInSharedPreferences();

        // Ids that were never stored in the map end here with no query, after the map has already
        // been rewritten unchanged.
        if (downloadInfos!=null){
            boolean isSuccess = queryAndCopyDownloadedAudio(context,downloadId);

            // The file name is recorded only when the status was successful and the copy step
            // returned true.
            if (isSuccess) updateDownloadedAudioInSharedPreferences();
            return;
        }
    }

    private boolean isOurPackage(Context context, Intent intent) {
        // From Android 14 the sender package is checked, or, when the sender does not share it
        // (DownloadManager does not), the package the broadcast is addressed to; earlier versions
        // compare the explicit component's package. Any other case is rejected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            String sentFromPackage = getSentFromPackage() != null ? getSentFromPackage() : intent.getPackage();
            if (sentFromPackage!=null) {
                Log.d(TAG, "onReceive: " + sentFromPackage);
                return sentFromPackage.equals(context.getPackageName());
            }
        } else {
            ComponentName componentName = intent.getComponent();
            if (componentName != null){
                Log.d(TAG, "onReceive: " + componentName.getPackageName());
                return componentName.getPackageName().equals(context.getPackageName());
            }
        }
        return false;
    }

    private void getAudiosDownloadInfosInSharedPreferences() {
        // Starting from an empty map means a missing or empty preference gives no pending ids
        // rather than data left from an earlier broadcast.
        idAndPositInfo = new HashMap<>();

        String json = 
                downloadSharedPreferences.getString("download info sermon", "");
        if (!json.isEmpty()) {
            // The TypeToken makes Gson rebuild the outer keys as Long, even though JSON stores
            // object keys as strings.
            idAndPositInfo = new Gson().fromJson(
                    json, new TypeToken<HashMap<Long, HashMap<String, Integer>>>() {}.getType());
        }
    }

    private boolean queryAndCopyDownloadedAudio(Context context, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        
        // try-with-resources closes the cursor on every return path.
        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // A missing status column counts as a failed download.
                int status = columnIndex!=-1 ? cursor.getInt(columnIndex) : 
                        DownloadManager.STATUS_FAILED;
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    int columnIndexDescription = cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION);
                    fileName = columnIndexDescription!=-1 ? cursor.getString(columnIndexDescription) : "";
                    
                    // Below API 21 no copy is tried, and control falls through to the final return
                    // true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        return FileUtils.copyAudioFileToMediaDir(context, true, fileName);
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached only for a successful download on a device below API 21.
        return true;
    }

    private void updateDownloadingAudiosInSharedPreferences() {
        // Serializes whatever is left in the map, so an empty map is written as an empty JSON
        // object, not removed.
        String infos = new Gson().toJson(idAndPositInfo);
        
        downloadSharedPreferences
                .edit()
                .putString("download info sermon", infos)
                .apply();
    }

    private void updateDownloadedAudioInSharedPreferences() {
        downloadSharedPreferences
                .edit()
                .putString("downloaded file name",fileName)
                .apply();
    }
}
