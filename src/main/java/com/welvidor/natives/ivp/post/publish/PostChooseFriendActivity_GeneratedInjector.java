/*
 * Declares the entry point that Hilt installs in the activity component, through which
 * PostChooseFriendActivity has its injected fields filled by injectActivity.
 */
package com.welvidor.natives.ivp.post.publish;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostChooseFriendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PostChooseFriendActivity_GeneratedInjector {
  void injectActivity(PostChooseFriendActivity activity);
}
