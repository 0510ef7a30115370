/*
 * Entry point installed in the activity component, so a component implementing it can fill an
 * IvpWithdrawActivity's injected members through injectIvpWithdrawActivity.
 */
package com.welvidor.natives.ivp.livemanage.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpWithdrawActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpWithdrawActivity_GeneratedInjector {
  void injectIvpWithdrawActivity(IvpWithdrawActivity ivpWithdrawActivity);
}
