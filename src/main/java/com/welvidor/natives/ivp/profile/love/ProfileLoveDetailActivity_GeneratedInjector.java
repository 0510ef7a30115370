/*
 * Declares the Hilt entry point, installed in the activity component, whose inject method performs
 * member injection on a ProfileLoveDetailActivity using that component's bindings.
 */
package com.welvidor.natives.ivp.profile.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileLoveDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfileLoveDetailActivity_GeneratedInjector {
  void inject(ProfileLoveDetailActivity profileLoveDetailActivity);
}
