/*
 * Registers InformationsViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a string
 * set, so the two strings must stay identical.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InformationsViewModel_HiltModules {
  private InformationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralleria.prophetekacou.viewmodel.InformationsViewModel")
    public abstract ViewModel binds(InformationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralleria.prophetekacou.viewmodel.InformationsViewModel";
    }
  }
}
