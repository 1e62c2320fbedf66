/*
 * Supplies a SyncBooksUseCase by obtaining a BookRepository from its provider and passing it to
 * WorkModule.providesSyncBooksUseCase. The factory keeps no built use case, so every get() asks
 * the repository provider again and calls the module method anew.
 */
package com.ralleria.prophetekacou.injections;

import com.ralleria.prophetekacou.domain.SyncBooksUseCase;
import com.ralleria.prophetekacou.repository.BookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkModule_ProvidesSyncBooksUseCaseFactory implements Factory<SyncBooksUseCase> {
  private final WorkModule module;

  private final Provider<BookRepository> bookRepositoryProvider;

  public WorkModule_ProvidesSyncBooksUseCaseFactory(WorkModule module,
      Provider<BookRepository> bookRepositoryProvider) {
    this.module = module;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public SyncBooksUseCase get() {
    return providesSyncBooksUseCase(module, bookRepositoryProvider.get());
  }

  public static WorkModule_ProvidesSyncBooksUseCaseFactory create(WorkModule module,
      Provider<BookRepository> bookRepositoryProvider) {
    return new WorkModule_ProvidesSyncBooksUseCaseFactory(module, bookRepositoryProvider);
  }

  // Static so the use case can be built from a module and a repository directly; a null from the
  // module method raises an exception through checkNotNullFromProvides.
  public static SyncBooksUseCase providesSyncBooksUseCase(WorkModule instance,
      BookRepository bookRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSyncBooksUseCase(bookRepository));
  }
}
