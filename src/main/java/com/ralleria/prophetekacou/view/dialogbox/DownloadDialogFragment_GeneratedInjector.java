/*
 * Declares the single method that injects dependencies into a DownloadDialogFragment.
 */
package com.ralleria.prophetekacou.view.dialogbox;

public interface DownloadDialogFragment_GeneratedInjector {
  void injectDownloadDialogFragment(DownloadDialogFragment downloadDialogFragment);
}
