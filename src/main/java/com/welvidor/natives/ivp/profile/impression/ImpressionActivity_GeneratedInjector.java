/*
 * Declares the Hilt entry point, installed in the activity component, whose inject method performs
 * member injection on an ImpressionActivity using that component's bindings.
 */
package com.welvidor.natives.ivp.profile.impression;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImpressionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImpressionActivity_GeneratedInjector {
  void inject(ImpressionActivity impressionActivity);
}
