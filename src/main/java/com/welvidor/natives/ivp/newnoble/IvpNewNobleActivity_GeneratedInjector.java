/*
 * Hilt entry point installed in the activity component, whose generated implementation of inject
 * fills the injected members of a given IvpNewNobleActivity.
 */
package com.welvidor.natives.ivp.newnoble;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpNewNobleActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpNewNobleActivity_GeneratedInjector {
  void inject(IvpNewNobleActivity ivpNewNobleActivity);
}
