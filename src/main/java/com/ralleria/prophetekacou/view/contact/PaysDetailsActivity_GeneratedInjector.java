package com.ralleria.prophetekacou.view.contact;

/**
 * This class should only be used with Hilt. Do not use it manually.
 */
public interface PaysDetailsActivity_GeneratedInjector {
  /**
   * Hilt injection entry point for PaysDetailsActivity.
   */
  public void injectPaysDetailsActivity(PaysDetailsActivity activity);
}
