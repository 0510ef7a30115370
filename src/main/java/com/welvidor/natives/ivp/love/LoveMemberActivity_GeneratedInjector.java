/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * LoveMemberActivity receives its injected members by calling inject.
 */
package com.welvidor.natives.ivp.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveMemberActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoveMemberActivity_GeneratedInjector {
  void inject(LoveMemberActivity loveMemberActivity);
}
