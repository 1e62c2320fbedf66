/*
 * Hilt entry point, installed in the activity component, that declares the single method through
 * which ConnexionActivity receives its injected members.
 */
package com.ralleria.prophetekacou.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConnexionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConnexionActivity_GeneratedInjector {
  void injectConnexionActivity(ConnexionActivity connexionActivity);
}
