package com.ralleria.prophetekacou.workers;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import javax.inject.Inject;

/**
 * Enqueues one sync of books and informations, under the unique name that InformationsFragment
 * observes.
 */
public class ScheduleSyncModelsScheduler {

    private final WorkManager mWorkManager;

    @Inject
    public ScheduleSyncModelsScheduler(WorkManager workManager) {
        mWorkManager = workManager;
    }

    /**
     * Runs once a network is connected. REPLACE makes each call (home start, pull to refresh) start
     * a fresh sync instead of being dropped behind a pending one.
     */
    public void schedule() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ScheduleSyncModelsWorker.class)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();
        mWorkManager.enqueueUniqueWork(ScheduleSyncModelsWorker.class.getName(), ExistingWorkPolicy.REPLACE, request);
    }
}
