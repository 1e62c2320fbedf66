/*
 * Hilt entry point, installed in the view component, that declares the single method through which
 * CustomTextView receives its injected members.
 */
package com.ralleria.prophetekacou.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomTextView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CustomTextView_GeneratedInjector {
  void injectCustomTextView(CustomTextView customTextView);
}
