/*
 * Declares the entry point through which the activity component injects an IvpMainActivity's
 * fields.
 */
package com.welvidor.natives.ivp.mainpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpMainActivity_GeneratedInjector {
  void inject(IvpMainActivity ivpMainActivity);
}
