/*
 * Hands out the SavedStateHandle from ViewModelsModule.provideSavedStateHandle, which takes no
 * arguments, so this factory needs only the module instance.
 */
package com.ralleria.prophetekacou.injections;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideSavedStateHandleFactory implements Factory<SavedStateHandle> {
  private final ViewModelsModule module;

  public ViewModelsModule_ProvideSavedStateHandleFactory(ViewModelsModule module) {
    this.module = module;
  }

  @Override
  public SavedStateHandle get() {
    return provideSavedStateHandle(module);
  }

  public static ViewModelsModule_ProvideSavedStateHandleFactory create(ViewModelsModule module) {
    return new ViewModelsModule_ProvideSavedStateHandleFactory(module);
  }

  // Each call creates a new handle through the module; checkNotNullFromProvides throws if that
  // method returns null.
  public static SavedStateHandle provideSavedStateHandle(ViewModelsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavedStateHandle());
  }
}
