/*
 * Hilt module in the singleton component that adds the worker's assisted factory to a map keyed by
 * the worker's fully qualified class name, so a WorkerFactory can look it up by name.
 */
package com.ralleria.prophetekacou.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = ScheduleSyncModelsWorker.class)
@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public interface ScheduleSyncModelsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ralleria.prophetekacou.workers.ScheduleSyncModelsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ScheduleSyncModelsWorker_AssistedFactory factory);
}
