/*
 * Creates the NavigationViewModel by resolving a SavedStateHandle, an ExecutorService and a
 * BookRepository from its providers and passing them to
 * ViewModelsModule.provideNavigationViewModel. get() calls the providers in parameter order, so
 * the handle is obtained before the executor and the repository. The factory stores no view model
 * of its own.
 */
package com.ralleria.prophetekacou.injections;

import androidx.lifecycle.SavedStateHandle;

import com.ralleria.prophetekacou.repository.BookRepository;
import com.ralleria.prophetekacou.viewmodel.NavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideNavigationViewModelFactory implements Factory<NavigationViewModel> {
  private final ViewModelsModule module;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  // Only stores references; no provider is invoked until get(), so the factory can be created
  // before its dependencies are ready.
  public ViewModelsModule_ProvideNavigationViewModelFactory(ViewModelsModule module,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.module = module;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public NavigationViewModel get() {
    return provideNavigationViewModel(module, savedStateHandleProvider.get(), executorServiceProvider.get(), bookRepositoryProvider.get());
  }

  public static ViewModelsModule_ProvideNavigationViewModelFactory create(
      ViewModelsModule module, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new ViewModelsModule_ProvideNavigationViewModelFactory(module, savedStateHandleProvider, executorServiceProvider, bookRepositoryProvider);
  }

  // Lets callers that already hold the three dependencies build the view model without providers;
  // the module method's result is checked, and a null is rejected with an exception.
  public static NavigationViewModel provideNavigationViewModel(ViewModelsModule instance,
      SavedStateHandle savedStateHandle, ExecutorService executorService,
      BookRepository bookRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationViewModel(savedStateHandle, executorService, bookRepository));
  }
}
