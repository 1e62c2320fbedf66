/*
 * Hilt-injected WorkManager worker that runs a book sync and then an information sync in one pass,
 * each through a use case supplied by the injector along with the context and parameters that
 * WorkManager provides.
 */
package com.ralleria.prophetekacou.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralleria.prophetekacou.domain.SyncBooksUseCase;
import com.ralleria.prophetekacou.domain.SyncInformationsUseCase;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

@HiltWorker
public class ScheduleSyncModelsWorker extends Worker {
    private static final String TAG = ScheduleSyncModelsWorker.class.getName();
    private final SyncBooksUseCase mSyncBooksUseCase;
    private final SyncInformationsUseCase mSyncInformationsUseCase;

    @AssistedInject
    public ScheduleSyncModelsWorker(@Assisted Context appContext,
                                    @Assisted @NonNull WorkerParameters params,
                                    SyncBooksUseCase syncBooksUseCase,
                                    SyncInformationsUseCase syncInformationsUseCase) {
        super(appContext, params);
        mSyncBooksUseCase = syncBooksUseCase;
        mSyncInformationsUseCase = syncInformationsUseCase;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Order matters: if the book sync throws, the information sync is skipped and the
            // whole run fails.
            mSyncBooksUseCase.syncBooks();
            mSyncInformationsUseCase.syncInformations();
            return Result.success();
        } catch (Exception e) {
            Log.e(TAG, "doWork: ",e );
            return Result.failure();
        }
    }
}
