/*
 * Entry point that Hilt installs in the activity component; that component implements
 * injectIvpFollowActivity to fill the injected members of an IvpFollowActivity.
 */
package com.welvidor.natives.ivp.follow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpFollowActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpFollowActivity_GeneratedInjector {
  void injectIvpFollowActivity(IvpFollowActivity ivpFollowActivity);
}
