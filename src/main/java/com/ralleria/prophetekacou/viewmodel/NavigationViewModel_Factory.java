/*
 * Builds NavigationViewModel instances for Dagger. create wraps three providers in a new factory.
 * get asks each provider for a value on every call and hands the results to newInstance, which
 * runs the injected constructor. Each get therefore yields a separate ViewModel wired to those
 * results.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralleria.prophetekacou.repository.BookRepository;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  // Stored rather than resolved here, so no dependency is created until get is called.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public NavigationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public NavigationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), executorServiceProvider.get(), bookRepositoryProvider.get());
  }

  public static NavigationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new NavigationViewModel_Factory(savedStateHandleProvider, executorServiceProvider, bookRepositoryProvider);
  }

  // Static path for callers that already hold the dependencies; parameters follow the ViewModel
  // constructor's order.
  public static NavigationViewModel newInstance(SavedStateHandle savedStateHandle,
      ExecutorService executorService, BookRepository bookRepository) {
    return new NavigationViewModel(savedStateHandle, executorService, bookRepository);
  }
}
