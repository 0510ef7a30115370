/*
 * Entry point in the FragmentComponent. Hilt_RoomIMContainerFragment casts its component to this
 * type and calls the method below to fill RoomIMContainerFragment's injected fields.
 */
package com.welvidor.natives.ivp.chatroom.im;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RoomIMContainerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RoomIMContainerFragment_GeneratedInjector {
  void injectRoomIMContainerFragment(RoomIMContainerFragment roomIMContainerFragment);
}
