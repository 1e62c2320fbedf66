/*
 * Builds a PkpDatabase by fetching a Context from its provider and passing it to
 * RoomModule.providePkpDatabase. Each get() call repeats both steps, because this factory keeps no
 * built database of its own.
 */
package com.ralleria.prophetekacou.injections;

import android.content.Context;

import com.ralleria.prophetekacou.datasource.local.PkpDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidePkpDatabaseFactory implements Factory<PkpDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvidePkpDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PkpDatabase get() {
    return providePkpDatabase(module, contextProvider.get());
  }

  public static RoomModule_ProvidePkpDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvidePkpDatabaseFactory(module, contextProvider);
  }

  // A null result from the module method ends in an exception here instead of being handed on to
  // whatever asked for the database.
  public static PkpDatabase providePkpDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePkpDatabase(context));
  }
}
