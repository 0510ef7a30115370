/*
 * Entry point installed in the fragment component. Hilt_LiveRankDialogFragment casts its component
 * to this type and calls the method to inject itself.
 */
package com.welvidor.natives.ivp.chatroom.rank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveRankDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveRankDialogFragment_GeneratedInjector {
  void injectLiveRankDialogFragment(LiveRankDialogFragment liveRankDialogFragment);
}
