/*
 * Entry point installed in the activity component, so a component implementing it can fill a
 * LoveHostActivity's injected members through injectLoveHostActivity.
 */
package com.welvidor.natives.ivp.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveHostActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoveHostActivity_GeneratedInjector {
  void injectLoveHostActivity(LoveHostActivity loveHostActivity);
}
