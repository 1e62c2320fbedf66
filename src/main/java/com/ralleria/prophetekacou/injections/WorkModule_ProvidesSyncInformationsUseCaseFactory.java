/*
 * Supplies a SyncInformationsUseCase by obtaining an InformationRepository from its provider and
 * handing it to WorkModule.providesSyncInformationsUseCase. Only the module and the provider are
 * stored, so each get() resolves the repository again and builds through the module once more.
 */
package com.ralleria.prophetekacou.injections;

import com.ralleria.prophetekacou.domain.SyncInformationsUseCase;
import com.ralleria.prophetekacou.repository.InformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkModule_ProvidesSyncInformationsUseCaseFactory implements Factory<SyncInformationsUseCase> {
  private final WorkModule module;

  private final Provider<InformationRepository> informationRepositoryProvider;

  // Stores the provider without calling it, so creating the factory does not create the
  // repository.
  public WorkModule_ProvidesSyncInformationsUseCaseFactory(WorkModule module,
      Provider<InformationRepository> informationRepositoryProvider) {
    this.module = module;
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public SyncInformationsUseCase get() {
    return providesSyncInformationsUseCase(module, informationRepositoryProvider.get());
  }

  public static WorkModule_ProvidesSyncInformationsUseCaseFactory create(WorkModule module,
      Provider<InformationRepository> informationRepositoryProvider) {
    return new WorkModule_ProvidesSyncInformationsUseCaseFactory(module, informationRepositoryProvider);
  }

  // Shared by get() and direct callers; checkNotNullFromProvides raises an exception if the module
  // returns null, so callers never receive a null use case.
  public static SyncInformationsUseCase providesSyncInformationsUseCase(WorkModule instance,
      InformationRepository informationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSyncInformationsUseCase(informationRepository));
  }
}
