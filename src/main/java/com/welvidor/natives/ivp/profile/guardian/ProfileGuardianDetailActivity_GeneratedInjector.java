/*
 * Declares the entry point, installed in the activity component, whose one method injects the
 * fields of the ProfileGuardianDetailActivity passed to it.
 */
package com.welvidor.natives.ivp.profile.guardian;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileGuardianDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfileGuardianDetailActivity_GeneratedInjector {
  void injectProfileGuardianDetailActivity(
      ProfileGuardianDetailActivity profileGuardianDetailActivity);
}
