/*
 * Startup screen that does one-time setup and then hands over to HomeActivity. onCreate
 * initialises the LeanCloud SDK with the app id and key from string resources, registers the
 * playback notification channel and renames folders through FileUtils. It then starts HomeActivity
 * and finishes itself. All of this runs synchronously on the main thread, in that order, before
 * the screen is shown for long.
 */
package com.ralleria.prophetekacou.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.leancloud.LeanCloud;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityConnexionBinding;
import com.ralleria.prophetekacou.utility.FileUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class ConnexionActivity extends Hilt_ConnexionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConnexionBinding binding = ActivityConnexionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The SDK is set up on the application context, so it outlives this short-lived activity.
        leanCloudInit();

        createNotificationChannel();

        // Rename root folder and audio folder files names
        FileUtils.renameRootAndAudiosFolders(this);

        configForOpeningTheNextActivity();
    }

    private void createNotificationChannel() {
        // Configurer le canal de notification pour Android 8.0 (API level 26) et au-dessus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "playback_channel_name";
            String description = "playback_channel_description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists does not make a second one; Android keeps
            // the existing channel and may update only its name and description, so calling this
            // on every launch is harmless.
            NotificationChannel channel = new NotificationChannel("playback_channel", name, importance);
            channel.setDescription(description);
            // Enregistrer le canal dans le gestionnaire de notifications
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void leanCloudInit(){
        // Initialisation of LeanCloud server
        LeanCloud
                .initialize(
                        getApplicationContext(),
                        getString(R.string.leanCloud_appId),
                        getString(R.string.leanCloud_appKey)
                );
    }

    private void configForOpeningTheNextActivity() {
        // The next screen is started before finish, so the task is never left without an activity.
        lunchHomeActivity();
        // Finishing removes this screen from the back stack, so Back on the home screen does not
        // return here.
        close();
    }

    private void lunchHomeActivity(){
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    private void close(){
        finish();
    }
}
