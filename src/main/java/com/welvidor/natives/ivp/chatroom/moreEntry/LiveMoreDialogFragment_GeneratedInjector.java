/*
 * Entry point in the FragmentComponent. Hilt_LiveMoreDialogFragment casts its component to this
 * type and calls the method below to populate LiveMoreDialogFragment.
 */
package com.welvidor.natives.ivp.chatroom.moreEntry;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveMoreDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveMoreDialogFragment_GeneratedInjector {
  void injectLiveMoreDialogFragment(LiveMoreDialogFragment liveMoreDialogFragment);
}
