/*
 * WorkManager worker whose doWork reads the application context and then reports success; any
 * Throwable caught around that result is logged under the class name tag and reported as failure
 * instead of escaping to WorkManager.
 */
package com.ralleria.prophetekacou.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class InformationWorker extends Worker {
    private static final String TAG = InformationWorker.class.getName();

    public InformationWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        getApplicationContext();

        try {

            return Result.success();

        } catch (Throwable throwable) {
            Log.e(TAG, "doWork: Erreur lors de la récupération des données", throwable);
            return Result.failure();
        }

    }
}
