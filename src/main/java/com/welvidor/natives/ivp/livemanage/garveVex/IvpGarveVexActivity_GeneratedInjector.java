/*
 * Entry point installed in the activity component; through its single method, that component
 * injects the dependencies of the IvpGarveVexActivity it is given.
 */
package com.welvidor.natives.ivp.livemanage.garveVex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpGarveVexActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface IvpGarveVexActivity_GeneratedInjector {
  void injectIvpGarveVexActivity(IvpGarveVexActivity ivpGarveVexActivity);
}
