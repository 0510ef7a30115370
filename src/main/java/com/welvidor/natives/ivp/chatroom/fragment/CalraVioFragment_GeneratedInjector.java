package com.welvidor.natives.ivp.chatroom.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This is the entry point the component implements. Hilt_CalraVioFragment.inject() casts the
 * component to it.
 */
@OriginatingElement(
    topLevelClass = CalraVioFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CalraVioFragment_GeneratedInjector {
  /**
   * The component fills the fragment's injected members through this call.
   */
  void injectCalraVioFragment(CalraVioFragment liveRoomOnActivity2Fragment);
}
