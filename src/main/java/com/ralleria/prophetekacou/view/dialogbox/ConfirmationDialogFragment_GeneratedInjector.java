/*
 * Declares the single method that injects dependencies into a ConfirmationDialogFragment.
 */
package com.ralleria.prophetekacou.view.dialogbox;

public interface ConfirmationDialogFragment_GeneratedInjector {
  void injectConfirmationDialogFragment(ConfirmationDialogFragment confirmationDialogFragment);
}
