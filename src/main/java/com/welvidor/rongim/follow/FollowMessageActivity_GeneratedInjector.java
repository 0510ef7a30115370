/*
 * Entry point installed in the activity component, exposing one inject method that fills the
 * injected members of a FollowMessageActivity instance.
 */
package com.welvidor.rongim.follow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FollowMessageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FollowMessageActivity_GeneratedInjector {
  void inject(FollowMessageActivity followMessageActivity);
}
