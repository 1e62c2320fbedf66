/*
 * Produces an InformationRepository by asking its two providers for an LCService and then an
 * InformationDao, and passing both to ViewModelsModule.provideInformationRepository. The fields
 * hold only the module and the providers. No repository is stored, so every get() call builds
 * through the module again. The order of the two provider calls decides which dependency is
 * created first.
 */
package com.ralleria.prophetekacou.injections;

import com.ralleria.prophetekacou.datasource.local.dao.InformationDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;
import com.ralleria.prophetekacou.repository.InformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideInformationRepositoryFactory implements Factory<InformationRepository> {
  private final ViewModelsModule module;

  private final Provider<LCService> retrofitClientProvider;

  private final Provider<InformationDao> informationDaoProvider;

  public ViewModelsModule_ProvideInformationRepositoryFactory(ViewModelsModule module,
      Provider<LCService> retrofitClientProvider,
      Provider<InformationDao> informationDaoProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
    this.informationDaoProvider = informationDaoProvider;
  }

  @Override
  public InformationRepository get() {
    return provideInformationRepository(module, retrofitClientProvider.get(), informationDaoProvider.get());
  }

  public static ViewModelsModule_ProvideInformationRepositoryFactory create(ViewModelsModule module,
      Provider<LCService> retrofitClientProvider, Provider<InformationDao> informationDaoProvider) {
    return new ViewModelsModule_ProvideInformationRepositoryFactory(module, retrofitClientProvider, informationDaoProvider);
  }

  // Called by get() and usable directly with ready-made dependencies; checkNotNullFromProvides
  // throws if the module method returns null, so a null repository is never handed out.
  public static InformationRepository provideInformationRepository(ViewModelsModule instance,
      LCService retrofitClient, InformationDao informationDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideInformationRepository(retrofitClient, informationDao));
  }
}
