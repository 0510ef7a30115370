/*
 * Hilt entry point in the activity component; its single method lets each activity-level component
 * inject the fields of an IvpSettingActivity.
 */
package com.welvidor.natives.ivp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpSettingActivity_GeneratedInjector {
  void injectIvpSettingActivity(IvpSettingActivity ivpSettingActivity);
}
