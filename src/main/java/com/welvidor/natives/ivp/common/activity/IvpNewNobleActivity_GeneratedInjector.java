/*
 * Hilt entry point, installed in the activity component, through which IvpNewNobleActivity gets
 * its dependencies injected by the generated base activity.
 */
package com.welvidor.natives.ivp.common.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpNewNobleActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface IvpNewNobleActivity_GeneratedInjector {
  void inject(IvpNewNobleActivity ivpNewNobleActivity);
}
