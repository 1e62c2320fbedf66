/*
 * Dagger factory that builds a ScheduleSyncModelsScheduler from a WorkManager provider; get asks
 * the provider again on every call, while the static create and newInstance let callers wire the
 * factory or build a scheduler directly.
 */
package com.ralleria.prophetekacou.workers;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSyncModelsScheduler_Factory implements Factory<ScheduleSyncModelsScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public ScheduleSyncModelsScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ScheduleSyncModelsScheduler get() {
    // Each call gives a new scheduler; whether the WorkManager is shared depends on the provider.
    return newInstance(workManagerProvider.get());
  }

  public static ScheduleSyncModelsScheduler_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new ScheduleSyncModelsScheduler_Factory(workManagerProvider);
  }

  public static ScheduleSyncModelsScheduler newInstance(WorkManager workManager) {
    return new ScheduleSyncModelsScheduler(workManager);
  }
}
