/*
 * Supplies a LivreDao by taking a PkpDatabase from its provider and handing it to
 * RoomModule.provideLivreDao. Nothing is cached here, so every get() call fetches the database
 * from its provider and calls the module method again.
 */
package com.ralleria.prophetekacou.injections;

import com.ralleria.prophetekacou.datasource.local.PkpDatabase;
import com.ralleria.prophetekacou.datasource.local.dao.LivreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideLivreDaoFactory implements Factory<LivreDao> {
  private final RoomModule module;

  private final Provider<PkpDatabase> pkpDatabaseProvider;

  public RoomModule_ProvideLivreDaoFactory(RoomModule module,
      Provider<PkpDatabase> pkpDatabaseProvider) {
    this.module = module;
    this.pkpDatabaseProvider = pkpDatabaseProvider;
  }

  @Override
  public LivreDao get() {
    return provideLivreDao(module, pkpDatabaseProvider.get());
  }

  public static RoomModule_ProvideLivreDaoFactory create(RoomModule module,
      Provider<PkpDatabase> pkpDatabaseProvider) {
    return new RoomModule_ProvideLivreDaoFactory(module, pkpDatabaseProvider);
  }

  // Static so that a caller already holding a module and a database can build the DAO without a
  // factory instance; checkNotNullFromProvides throws if the module method returns null.
  public static LivreDao provideLivreDao(RoomModule instance, PkpDatabase pkpDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLivreDao(pkpDatabase));
  }
}
