/*
 * Declares the method that Hilt's activity component implements to inject the fields of a
 * DebugSettingActivity.
 */
package com.welvidor.natives.ivp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DebugSettingActivity.class
)
public interface DebugSettingActivity_GeneratedInjector {
  void injectDebugSettingActivity(DebugSettingActivity debugSettingActivity);
}
