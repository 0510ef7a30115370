/*
 * Declares the activity-level entry point whose single method injects the members of a
 * CarListActivity once the activity component implements this interface.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CarListActivity_GeneratedInjector {
  void injectCarListActivity(CarListActivity carListActivity);
}
