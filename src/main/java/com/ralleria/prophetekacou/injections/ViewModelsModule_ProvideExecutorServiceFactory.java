/*
 * Serves ExecutorService requests by calling the static ViewModelsModule.provideExecutorService,
 * so it needs no module instance and holds no state.
 */
package com.ralleria.prophetekacou.injections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    return provideExecutorService();
  }

  public static ViewModelsModule_ProvideExecutorServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService provideExecutorService() {
    return Preconditions.checkNotNullFromProvides(ViewModelsModule.provideExecutorService());
  }

  // Holder idiom: the single factory instance is built the first time create() touches this class,
  // and JVM class initialization runs that only once.
  private static final class InstanceHolder {
    private static final ViewModelsModule_ProvideExecutorServiceFactory INSTANCE = new ViewModelsModule_ProvideExecutorServiceFactory();
  }
}
