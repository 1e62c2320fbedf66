/*
 * Declares the single method that injects dependencies into a ShareSermonDialogFragment.
 */
package com.ralleria.prophetekacou.view.dialogbox;

public interface ShareSermonDialogFragment_GeneratedInjector {
  void injectShareSermonDialogFragment(ShareSermonDialogFragment shareSermonDialogFragment);
}
