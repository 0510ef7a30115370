/*
 * Declares the injection method for FoundGiftActivity. It is installed in ActivityComponent, so
 * the activity-scoped Hilt component implements it and fills the activity's injected members.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FoundGiftActivity.class
)
public interface FoundGiftActivity_GeneratedInjector {
  void injectFoundGiftActivity(FoundGiftActivity foundGiftActivity);
}
