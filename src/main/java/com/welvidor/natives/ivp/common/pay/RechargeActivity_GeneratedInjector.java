/*
 * Declares an entry point in ActivityComponent whose single inject method fills a
 * RechargeActivity's injected members once the component is cast to this interface.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the dependencies for the Activity.
 */
@OriginatingElement(
    topLevelClass = RechargeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RechargeActivity_GeneratedInjector {
  void inject(RechargeActivity rechargeActivity);
}
