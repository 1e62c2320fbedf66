/*
 * Dagger factory for BookRepository that keeps providers for the service and the DAO. Each get()
 * asks both providers for instances and passes them to newInstance, giving a new repository on
 * each call. Unlike the audio factory, create() builds a new factory every time instead of
 * returning a shared one.
 */
package com.ralleria.prophetekacou.repository;

import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRepository_Factory implements Factory<BookRepository> {
  private final Provider<LCService> lcServiceProvider;

  private final Provider<LivreDao> bookDaoProvider;

  public BookRepository_Factory(Provider<LCService> lcServiceProvider,
      Provider<LivreDao> bookDaoProvider) {
    this.lcServiceProvider = lcServiceProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public BookRepository get() {
    // Provider order matches the constructor: service first, then DAO.
    return newInstance(lcServiceProvider.get(), bookDaoProvider.get());
  }

  public static BookRepository_Factory create(Provider<LCService> lcServiceProvider,
      Provider<LivreDao> bookDaoProvider) {
    return new BookRepository_Factory(lcServiceProvider, bookDaoProvider);
  }

  public static BookRepository newInstance(LCService lcService, LivreDao bookDao) {
    return new BookRepository(lcService, bookDao);
  }
}
