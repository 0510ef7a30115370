/*
 * Declares the Hilt entry point that the fragment-level component implements to inject a
 * ConversationListFragment's fields through the method below.
 */
package com.welvidor.rongim.conversationlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationListFragment_GeneratedInjector {
  void injectConversationListFragment(ConversationListFragment conversationListFragment);
}
