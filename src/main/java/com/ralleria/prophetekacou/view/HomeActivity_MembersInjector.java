/*
 * Fills HomeActivity's injected scheduler field. The injector holds a Provider, and each
 * injectMembers call takes one instance from it and assigns it to mScheduleSyncModelsScheduler.
 * The field is assigned directly, which is why it must be visible rather than private. The static
 * helper does the assignment on its own, so a caller that already holds a scheduler can inject it
 * without a Provider.
 */
package com.ralleria.prophetekacou.view;

import com.ralleria.prophetekacou.workers.ScheduleSyncModelsScheduler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ScheduleSyncModelsScheduler> mScheduleSyncModelsSchedulerProvider;

  public HomeActivity_MembersInjector(
      Provider<ScheduleSyncModelsScheduler> mScheduleSyncModelsSchedulerProvider) {
    this.mScheduleSyncModelsSchedulerProvider = mScheduleSyncModelsSchedulerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ScheduleSyncModelsScheduler> mScheduleSyncModelsSchedulerProvider) {
    return new HomeActivity_MembersInjector(mScheduleSyncModelsSchedulerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() is called on every injection; whether it returns a new scheduler or a shared one
    // depends on how the binding is scoped.
    injectMScheduleSyncModelsScheduler(instance, mScheduleSyncModelsSchedulerProvider.get());
  }

  @InjectedFieldSignature("com.ralleria.prophetekacou.view.HomeActivity.mScheduleSyncModelsScheduler")
  public static void injectMScheduleSyncModelsScheduler(HomeActivity instance,
      ScheduleSyncModelsScheduler mScheduleSyncModelsScheduler) {
    instance.mScheduleSyncModelsScheduler = mScheduleSyncModelsScheduler;
  }
}
