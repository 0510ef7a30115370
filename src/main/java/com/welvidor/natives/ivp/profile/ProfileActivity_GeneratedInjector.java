/*
 * Entry point installed in Hilt's activity component, with a single method that injects the fields
 * of a ProfileActivity.
 */
package com.welvidor.natives.ivp.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ProfileActivity.class
)
@GeneratedEntryPoint
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
