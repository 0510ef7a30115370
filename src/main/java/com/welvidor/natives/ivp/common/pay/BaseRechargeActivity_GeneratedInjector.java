/*
 * Hilt entry point in the activity component, through which the component injects
 * BaseRechargeActivity's fields via its single inject method.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseRechargeActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BaseRechargeActivity_GeneratedInjector {
  void inject(BaseRechargeActivity baseRechargeActivity);
}
