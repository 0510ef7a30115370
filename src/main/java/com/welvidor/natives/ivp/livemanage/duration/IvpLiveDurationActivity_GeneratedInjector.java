/*
 * Entry point installed in the activity component, letting that component fill in the dependencies
 * of an IvpLiveDurationActivity passed to its single method.
 */
package com.welvidor.natives.ivp.livemanage.duration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpLiveDurationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface IvpLiveDurationActivity_GeneratedInjector {
  void injectIvpLiveDurationActivity(IvpLiveDurationActivity ivpLiveDurationActivity);
}
