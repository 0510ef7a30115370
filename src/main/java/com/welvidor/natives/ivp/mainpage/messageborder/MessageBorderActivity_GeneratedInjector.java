/*
 * Declares the member-injection entry point for MessageBorderActivity, installed in the Hilt
 * activity component so that this component provides injectMessageBorderActivity.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageBorderActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MessageBorderActivity_GeneratedInjector {
  void injectMessageBorderActivity(MessageBorderActivity messageBorderActivity);
}
