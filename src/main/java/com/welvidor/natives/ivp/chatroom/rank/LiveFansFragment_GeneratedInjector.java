/*
 * Entry point installed in the fragment component. Hilt_LiveFansFragment casts its component to
 * this type and calls the method to inject the fragment.
 */
package com.welvidor.natives.ivp.chatroom.rank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveFansFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveFansFragment_GeneratedInjector {
  void injectLiveFansFragment(LiveFansFragment liveFansFragment);
}
