/*
 * Hilt entry point in the activity component, whose single method lets the component inject an
 * UpdateFlagActivity's members.
 */
package com.ralleria.prophetekacou.view.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateFlagActivity_GeneratedInjector {
  void injectUpdateFlagActivity(UpdateFlagActivity updateFlagActivity);
}
