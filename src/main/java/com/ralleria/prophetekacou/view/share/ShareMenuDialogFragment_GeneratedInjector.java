/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method injects a
 * ShareMenuDialogFragment's members.
 */
package com.ralleria.prophetekacou.view.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareMenuDialogFragment_GeneratedInjector {
  void injectShareMenuDialogFragment(ShareMenuDialogFragment shareMenuDialogFragment);
}
