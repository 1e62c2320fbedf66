/*
 * Start-up screen that initialises LeanCloud with the app id and key from string resources,
 * registers the "playback_channel" notification channel on Android O and above, then starts
 * HomeActivity and finishes itself. These steps run in that order inside onCreate, so the SDK and
 * the channel are set up before the home screen opens.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.leancloud.LeanCloud;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityConnexionBinding;

public class ConnexionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityConnexionBinding binding = ActivityConnexionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        leanCloudInit();
        createNotificationChannel();
        configForOpeningTheNextActivity();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions nothing is registered
        // and no error occurs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "playback_channel_name";
            String description = "playback_channel_description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel("playback_channel", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void leanCloudInit() {
        // Passes the application context rather than this activity, which finishes right after
        // onCreate.
        LeanCloud.initialize(getApplicationContext(), getString(R.string.leanCloud_appId), getString(R.string.leanCloud_appKey));
    }

    private void configForOpeningTheNextActivity() {
        lunchHomeActivity();
        // Calling finish after startActivity removes this screen from the back stack, so back from
        // the home screen does not return here.
        close();
    }

    private void lunchHomeActivity() {
        Intent intent = new Intent(ConnexionActivity.this, HomeActivity.class);
        startActivity(intent);
    }

    private void close() {
        finish();
    }
}
