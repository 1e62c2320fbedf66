/*
 * Supplies WorkManager with a configuration whose worker factory comes from Hilt, so workers can
 * receive injected constructor arguments.
 */
package com.ralleria.prophetekacou;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;

/**
 * Hilt application; WorkManager builds its workers with the Hilt worker factory injected here.
 */
@HiltAndroidApp(Application.class)
public class MyApplication extends Hilt_MyApplication implements Configuration.Provider {

    @Inject
    HiltWorkerFactory mHiltWorkerFactory;

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Builds a new Configuration on each call. Hilt fills mHiltWorkerFactory during the
        // application's onCreate, so this must be requested after that or the factory passed here
        // is null.
        return new Configuration.Builder()
                .setWorkerFactory(mHiltWorkerFactory)
                .build();
    }
}
