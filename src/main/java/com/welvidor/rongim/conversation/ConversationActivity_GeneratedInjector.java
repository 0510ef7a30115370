/*
 * Declares the Hilt entry point that lets the activity-level component inject a
 * ConversationActivity's fields through the single method below.
 */
package com.welvidor.rongim.conversation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConversationActivity_GeneratedInjector {
  void injectConversationActivity(ConversationActivity conversationActivity);
}
