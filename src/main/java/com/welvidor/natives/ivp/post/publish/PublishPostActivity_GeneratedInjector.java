/*
 * Declares the entry point that Hilt installs in the activity component, through which
 * PublishPostActivity has its injected fields filled.
 */
package com.welvidor.natives.ivp.post.publish;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PublishPostActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PublishPostActivity_GeneratedInjector {
  void injectActivity(PublishPostActivity activity);
}
