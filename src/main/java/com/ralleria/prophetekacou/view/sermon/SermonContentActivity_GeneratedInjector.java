/*
 * Declares the Hilt injection method for a SermonContentActivity.
 */
package com.ralleria.prophetekacou.view.sermon;

public interface SermonContentActivity_GeneratedInjector {
  void injectSermonContentActivity(SermonContentActivity sermonContentActivity);
}
