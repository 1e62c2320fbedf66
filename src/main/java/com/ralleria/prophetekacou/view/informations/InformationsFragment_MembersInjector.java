/*
 * Injects the fragment's scheduler field. injectMembers asks the stored provider for a
 * ScheduleSyncModelsScheduler and writes it into the fragment through the static helper. Other
 * code can also call that helper directly with a scheduler it already holds.
 */
package com.ralleria.prophetekacou.view.informations;

import com.ralleria.prophetekacou.workers.ScheduleSyncModelsScheduler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationsFragment_MembersInjector implements MembersInjector<InformationsFragment> {
  private final Provider<ScheduleSyncModelsScheduler> mScheduleSyncModelsSchedulerProvider;

  public InformationsFragment_MembersInjector(
      Provider<ScheduleSyncModelsScheduler> mScheduleSyncModelsSchedulerProvider) {
    this.mScheduleSyncModelsSchedulerProvider = mScheduleSyncModelsSchedulerProvider;
  }

  public static MembersInjector<InformationsFragment> create(
      Provider<ScheduleSyncModelsScheduler> mScheduleSyncModelsSchedulerProvider) {
    return new InformationsFragment_MembersInjector(mScheduleSyncModelsSchedulerProvider);
  }

  @Override
  public void injectMembers(InformationsFragment instance) {
    // A fresh get() happens on each injection, so whether fragments share one scheduler depends on
    // how the provider is bound.
    injectMScheduleSyncModelsScheduler(instance, mScheduleSyncModelsSchedulerProvider.get());
  }

  @InjectedFieldSignature("com.ralleria.prophetekacou.view.informations.InformationsFragment.mScheduleSyncModelsScheduler")
  public static void injectMScheduleSyncModelsScheduler(InformationsFragment instance,
      ScheduleSyncModelsScheduler mScheduleSyncModelsScheduler) {
    // This is a direct field write, so the fragment's field must be neither private nor final.
    instance.mScheduleSyncModelsScheduler = mScheduleSyncModelsScheduler;
  }
}
