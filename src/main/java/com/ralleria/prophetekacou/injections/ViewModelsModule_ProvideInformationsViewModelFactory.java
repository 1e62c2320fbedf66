/*
 * Builds an InformationsViewModel from three dependencies pulled from providers: the
 * SavedStateHandle, an ExecutorService and the InformationRepository. get() resolves them left to
 * right and forwards them to ViewModelsModule.provideInformationsViewModel. Any construction chain
 * behind those providers, such as the repository's own service and DAO, runs before the view model
 * is made.
 */
package com.ralleria.prophetekacou.injections;

import androidx.lifecycle.SavedStateHandle;

import com.ralleria.prophetekacou.repository.InformationRepository;
import com.ralleria.prophetekacou.viewmodel.InformationsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideInformationsViewModelFactory implements Factory<InformationsViewModel> {
  private final ViewModelsModule module;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<InformationRepository> informationRepositoryProvider;

  // Stores the module and providers without calling them; dependencies are resolved only when
  // get() runs, so the factory can be wired before any of those objects exists.
  public ViewModelsModule_ProvideInformationsViewModelFactory(ViewModelsModule module,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<InformationRepository> informationRepositoryProvider) {
    this.module = module;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public InformationsViewModel get() {
    return provideInformationsViewModel(module, savedStateHandleProvider.get(), executorServiceProvider.get(), informationRepositoryProvider.get());
  }

  public static ViewModelsModule_ProvideInformationsViewModelFactory create(
      ViewModelsModule module, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<InformationRepository> informationRepositoryProvider) {
    return new ViewModelsModule_ProvideInformationsViewModelFactory(module, savedStateHandleProvider, executorServiceProvider, informationRepositoryProvider);
  }

  // Static entry that get() delegates to; a null from the module method triggers an exception from
  // checkNotNullFromProvides instead of returning a null view model.
  public static InformationsViewModel provideInformationsViewModel(ViewModelsModule instance,
      SavedStateHandle savedStateHandle, ExecutorService executorService,
      InformationRepository informationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInformationsViewModel(savedStateHandle, executorService, informationRepository));
  }
}
