/*
 * Sets the HiltWorkerFactory field of a MyApplication instance from a Provider. The constructor,
 * or create, stores the Provider without calling it. Each injectMembers call then asks the
 * Provider for a factory and hands it to the static injectMHiltWorkerFactory, which assigns the
 * field directly, so that field must be reachable from this package.
 */
package com.ralleria.prophetekacou;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<HiltWorkerFactory> mHiltWorkerFactoryProvider;

  public MyApplication_MembersInjector(Provider<HiltWorkerFactory> mHiltWorkerFactoryProvider) {
    this.mHiltWorkerFactoryProvider = mHiltWorkerFactoryProvider;
  }

  // Static factory that does the same as the constructor; the Provider is held but not called
  // until injectMembers runs.
  public static MembersInjector<MyApplication> create(
      Provider<HiltWorkerFactory> mHiltWorkerFactoryProvider) {
    return new MyApplication_MembersInjector(mHiltWorkerFactoryProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectMHiltWorkerFactory(instance, mHiltWorkerFactoryProvider.get());
  }

  @InjectedFieldSignature("com.ralleria.prophetekacou.MyApplication.mHiltWorkerFactory")
  public static void injectMHiltWorkerFactory(MyApplication instance,
      HiltWorkerFactory mHiltWorkerFactory) {
    instance.mHiltWorkerFactory = mHiltWorkerFactory;
  }
}
