/*
 * Assisted-injection contract that takes WorkManager's context and parameters and builds a
 * ScheduleSyncModelsWorker.
 */
package com.ralleria.prophetekacou.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ScheduleSyncModelsWorker_AssistedFactory extends
        WorkerAssistedFactory<ScheduleSyncModelsWorker> {}
