/*
 * Declares the member-injection entry point that Hilt installs in the activity component, through
 * which PostDetailActivity has its injected fields filled.
 */
package com.welvidor.natives.ivp.post.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PostDetailActivity_GeneratedInjector {
  void injectActivity(PostDetailActivity activity);
}
