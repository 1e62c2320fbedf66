/*
 * Registers NavigationViewModel with Hilt by its fully qualified class name. BindsModule maps that
 * string to the ViewModel in a multibound map, and KeyModule adds the same string to a set, so
 * both literals must match.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NavigationViewModel_HiltModules {
  private NavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralleria.prophetekacou.viewmodel.NavigationViewModel")
    public abstract ViewModel binds(NavigationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralleria.prophetekacou.viewmodel.NavigationViewModel";
    }
  }
}
