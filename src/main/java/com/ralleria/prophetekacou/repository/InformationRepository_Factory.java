/*
 * Dagger factory for InformationRepository that holds providers for the service and the DAO. Each
 * get() pulls one instance from each provider and builds a new repository through newInstance.
 * create() returns a new factory on every call, and newInstance lets the repository be built
 * directly from existing dependencies without any providers.
 */
package com.ralleria.prophetekacou.repository;

import com.ralleria.prophetekacou.datasource.local.dao.InformationDao;
import com.ralleria.prophetekacou.datasource.remote.LCService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationRepository_Factory implements Factory<InformationRepository> {
  private final Provider<LCService> lcServiceProvider;

  private final Provider<InformationDao> informationDaoProvider;

  public InformationRepository_Factory(Provider<LCService> lcServiceProvider,
      Provider<InformationDao> informationDaoProvider) {
    this.lcServiceProvider = lcServiceProvider;
    this.informationDaoProvider = informationDaoProvider;
  }

  @Override
  public InformationRepository get() {
    // Providers are read in the constructor's order, service before DAO, and are asked again on
    // every get().
    return newInstance(lcServiceProvider.get(), informationDaoProvider.get());
  }

  public static InformationRepository_Factory create(Provider<LCService> lcServiceProvider,
      Provider<InformationDao> informationDaoProvider) {
    return new InformationRepository_Factory(lcServiceProvider, informationDaoProvider);
  }

  public static InformationRepository newInstance(LCService lcService,
      InformationDao informationDao) {
    return new InformationRepository(lcService, informationDao);
  }
}
