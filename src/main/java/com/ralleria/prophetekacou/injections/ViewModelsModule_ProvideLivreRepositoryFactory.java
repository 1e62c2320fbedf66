/*
 * Provides a BookRepository by taking an LCService and a LivreDao from their providers and passing
 * them to ViewModelsModule.provideLivreRepository. The factory keeps only the module and the two
 * providers. Each get() call therefore resolves both dependencies afresh and constructs through
 * the module again.
 */
package com.ralleria.prophetekacou.injections;

import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;
import com.ralleria.prophetekacou.repository.BookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideLivreRepositoryFactory implements Factory<BookRepository> {
  private final ViewModelsModule module;

  private final Provider<LCService> retrofitClientProvider;

  private final Provider<LivreDao> livreDaoProvider;

  // Providers are stored, not called, so building this factory creates no service or DAO.
  public ViewModelsModule_ProvideLivreRepositoryFactory(ViewModelsModule module,
      Provider<LCService> retrofitClientProvider, Provider<LivreDao> livreDaoProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
    this.livreDaoProvider = livreDaoProvider;
  }

  @Override
  public BookRepository get() {
    return provideLivreRepository(module, retrofitClientProvider.get(), livreDaoProvider.get());
  }

  public static ViewModelsModule_ProvideLivreRepositoryFactory create(ViewModelsModule module,
      Provider<LCService> retrofitClientProvider, Provider<LivreDao> livreDaoProvider) {
    return new ViewModelsModule_ProvideLivreRepositoryFactory(module, retrofitClientProvider, livreDaoProvider);
  }

  // checkNotNullFromProvides turns a null from the module method into an exception at injection
  // time.
  public static BookRepository provideLivreRepository(ViewModelsModule instance,
      LCService retrofitClient, LivreDao livreDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLivreRepository(retrofitClient, livreDao));
  }
}
