/*
 * Posts status notifications for background work: both methods register a high-importance channel
 * on Android 8 and later, build a high-priority notification with the app icon, and post it only
 * when the notification permission is granted; they differ only in whether a tap opens a
 * PendingIntent.
 */
package com.ralleria.prophetekacou.workers;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.utility.Constant;

public class WorkerUtils {

    /**
     * Title and description become the notification's title and text; pendingIntent runs when the
     * notification is tapped, and auto-cancel removes the notification at that tap.
     */
    public static void makeStatusNotification(String title, String description, Context appContext, PendingIntent pendingIntent) {


        //Create notification channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = Constant.NOTIFICATION_CHANNEL_NAME;
            String descriptionText = "notification channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("channel id", name, importance);
            channel.setDescription(descriptionText);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
            // getSystemService can return null; in that case no channel is created, but the
            // notification is still built and posted.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, Constant.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[0])
                .setAutoCancel(true);

        // Show the notification
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Without the notification permission the method returns silently, so callers get no
            // sign that nothing was shown.
            return;
        }
        // Every notification uses the same fixed id, so each new status replaces the one shown
        // before instead of stacking.
        NotificationManagerCompat.from(appContext).notify(Constant.NOTIFICATION_ID, builder.build());

    }

    /**
     * Same steps as makeStatusNotification, but no content intent is set, for outcomes where there
     * is nothing to open.
     */
    public static void makeStatusNotificationWithoutIntent(String title, String description, Context appContext) {


        //Create notification channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = Constant.NOTIFICATION_CHANNEL_NAME;
            String descriptionText = "notification channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("channel id", name, importance);
            channel.setDescription(descriptionText);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, Constant.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setAutoCancel(true);

        // Show the notification
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Shares the id with makeStatusNotification, so notifications from the two methods also
        // replace each other.
        NotificationManagerCompat.from(appContext).notify(Constant.NOTIFICATION_ID, builder.build());

    }
}
