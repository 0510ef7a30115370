/*
 * Declares the entry point the activity-level component implements, so a PhotoManagementActivity
 * gets its dependencies by being passed to inject.
 */
package com.welvidor.natives.ivp.profile.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoManagementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhotoManagementActivity_GeneratedInjector {
  void inject(PhotoManagementActivity photoManagementActivity);
}
