/*
 * Builds ScheduleSyncModelsWorker instances by pairing the run-time context and WorkerParameters
 * with use cases drawn from two providers; the assisted factory implementation calls get, while
 * newInstance builds a worker from values already in hand.
 */
package com.ralleria.prophetekacou.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralleria.prophetekacou.domain.SyncBooksUseCase;
import com.ralleria.prophetekacou.domain.SyncInformationsUseCase;

import javax.inject.Provider;

public final class ScheduleSyncModelsWorker_Factory {
  /**
   * Providers are held rather than instances, so each get asks for the use cases again; whether
   * they are shared depends on their bindings.
   */
  private final Provider<SyncBooksUseCase> syncBooksUseCaseProvider;

  private final Provider<SyncInformationsUseCase> syncInformationsUseCaseProvider;

  public ScheduleSyncModelsWorker_Factory(
      Provider<SyncBooksUseCase> syncBooksUseCaseProvider,
      Provider<SyncInformationsUseCase> syncInformationsUseCaseProvider) {
    this.syncBooksUseCaseProvider = syncBooksUseCaseProvider;
    this.syncInformationsUseCaseProvider = syncInformationsUseCaseProvider;
  }

  public ScheduleSyncModelsWorker get(Context appContext, WorkerParameters params) {
    // The books provider is asked before the information provider, matching the constructor's
    // argument order.
    return newInstance(appContext, params, syncBooksUseCaseProvider.get(), syncInformationsUseCaseProvider.get());
  }

  public static ScheduleSyncModelsWorker_Factory create(
      Provider<SyncBooksUseCase> syncBooksUseCaseProvider,
      Provider<SyncInformationsUseCase> syncInformationsUseCaseProvider) {
    return new ScheduleSyncModelsWorker_Factory(syncBooksUseCaseProvider, syncInformationsUseCaseProvider);
  }

  public static ScheduleSyncModelsWorker newInstance(Context appContext,
      WorkerParameters params, SyncBooksUseCase syncBooksUseCase,
      SyncInformationsUseCase syncInformationsUseCase) {
    return new ScheduleSyncModelsWorker(appContext, params, syncBooksUseCase, syncInformationsUseCase);
  }
}
