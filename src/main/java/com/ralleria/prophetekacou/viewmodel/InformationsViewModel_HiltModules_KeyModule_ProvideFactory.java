/*
 * Supplies the InformationsViewModel key string as a Dagger factory, sharing one lazily created
 * instance.
 */
package com.ralleria.prophetekacou.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InformationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first call, so the single instance is created then and
    // reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null instead of the key string.
    return Preconditions.checkNotNullFromProvides(InformationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InformationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
