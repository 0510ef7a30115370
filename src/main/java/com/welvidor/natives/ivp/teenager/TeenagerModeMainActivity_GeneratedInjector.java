/*
 * Entry point installed in ActivityComponent through which Hilt injects TeenagerModeMainActivity's
 * fields by calling injectTeenagerModeMainActivity with the activity.
 */
package com.welvidor.natives.ivp.teenager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeenagerModeMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TeenagerModeMainActivity_GeneratedInjector {
  void injectTeenagerModeMainActivity(TeenagerModeMainActivity teenagerModeMainActivity);
}
