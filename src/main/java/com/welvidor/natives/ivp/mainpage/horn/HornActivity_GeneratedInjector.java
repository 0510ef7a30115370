/*
 * Entry point, installed in ActivityComponent, that the activity component implements so it can
 * inject HornActivity's fields.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HornActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HornActivity_GeneratedInjector {
  void injectHornActivity(HornActivity hornActivity);
}
