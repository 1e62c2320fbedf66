/*
 * Declares the entry point through which Hilt injects ReadPassageTabFragment inside the fragment
 * component, for use by its generated base class.
 */
package com.ralleria.prophetekacou.view.sermon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReadPassageTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReadPassageTabFragment_GeneratedInjector {
  void injectReadPassageTabFragment(ReadPassageTabFragment readPassageTabFragment);
}
