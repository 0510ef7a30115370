/*
 * Declares the activity-component entry point through which Hilt injects the fields of an
 * IvpEditNickActivity when the component calls injectIvpEditNickActivity.
 */
package com.welvidor.natives.ivp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpEditNickActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpEditNickActivity_GeneratedInjector {
  void injectIvpEditNickActivity(IvpEditNickActivity ivpEditNickActivity);
}
