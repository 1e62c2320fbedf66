/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * OtherFlagActivity receives its injected members.
 */
package com.ralleria.prophetekacou.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtherFlagActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OtherFlagActivity_GeneratedInjector {
  void injectOtherFlagActivity(OtherFlagActivity otherFlagActivity);
}
