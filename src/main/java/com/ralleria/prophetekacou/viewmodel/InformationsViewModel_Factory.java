/*
 * Builds InformationsViewModel instances for Dagger from three providers. The constructor only
 * stores the providers. get resolves each one at call time and passes the results to newInstance,
 * which calls the injected constructor. create is the static entry point that wraps the providers
 * in a new factory.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralleria.prophetekacou.repository.InformationRepository;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationsViewModel_Factory implements Factory<InformationsViewModel> {
  // Providers are asked for a value only inside get, so each construction receives whatever they
  // return at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<InformationRepository> informationRepositoryProvider;

  public InformationsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<InformationRepository> informationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public InformationsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), executorServiceProvider.get(), informationRepositoryProvider.get());
  }

  public static InformationsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<InformationRepository> informationRepositoryProvider) {
    return new InformationsViewModel_Factory(savedStateHandleProvider, executorServiceProvider, informationRepositoryProvider);
  }

  // Usable without providers when the caller already holds the three dependencies; argument order
  // matches the ViewModel constructor.
  public static InformationsViewModel newInstance(SavedStateHandle savedStateHandle,
      ExecutorService executorService, InformationRepository informationRepository) {
    return new InformationsViewModel(savedStateHandle, executorService, informationRepository);
  }
}
