/*
 * Declares the single method that injects dependencies into a RateDialogFragment.
 */
package com.ralleria.prophetekacou.view.dialogbox;

public interface RateDialogFragment_GeneratedInjector {
  void injectRateDialogFragment(RateDialogFragment rateDialogFragment);
}
