/*
 * Hilt entry point, installed in the activity component, that injects VipActivity's fields.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VipActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VipActivity_GeneratedInjector {
  void injectVipActivity(VipActivity vipActivity);
}
