package com.ralleria.prophetekacou.view.contact;

/**
 * This class should only be used with Hilt. Do not use it manually.
 */
public interface PaysFragment_GeneratedInjector {
  /**
   * Hilt injection entry point for PaysFragment.
   */
  public void injectPaysFragment(PaysFragment fragment);
}
