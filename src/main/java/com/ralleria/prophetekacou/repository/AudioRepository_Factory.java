/*
 * Dagger factory that builds a new AudioRepository on every get(), while create() always returns
 * one shared factory.
 */
package com.ralleria.prophetekacou.repository;

import dagger.internal.Factory;

public final class AudioRepository_Factory implements Factory<AudioRepository> {
  @Override
  public AudioRepository get() {
    return newInstance();
  }

  public static AudioRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioRepository newInstance() {
    return new AudioRepository();
  }

  /**
   * The holder class builds the single factory lazily, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final AudioRepository_Factory INSTANCE = new AudioRepository_Factory();
  }
}
