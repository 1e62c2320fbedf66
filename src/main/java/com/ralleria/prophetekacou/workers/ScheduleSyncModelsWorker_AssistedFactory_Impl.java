/*
 * Implements the assisted factory by forwarding each create call to a
 * ScheduleSyncModelsWorker_Factory, which supplies the use cases; the static create wraps one
 * instance in a provider that returns that same instance every time.
 */
package com.ralleria.prophetekacou.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScheduleSyncModelsWorker_AssistedFactory_Impl implements ScheduleSyncModelsWorker_AssistedFactory {
  private final ScheduleSyncModelsWorker_Factory delegateFactory;

  ScheduleSyncModelsWorker_AssistedFactory_Impl(ScheduleSyncModelsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScheduleSyncModelsWorker create(Context context, WorkerParameters parameters) {
    // Context and parameters come from WorkManager at run time; the use cases are fetched from
    // their providers inside get.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ScheduleSyncModelsWorker_AssistedFactory> create(
      ScheduleSyncModelsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ScheduleSyncModelsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
