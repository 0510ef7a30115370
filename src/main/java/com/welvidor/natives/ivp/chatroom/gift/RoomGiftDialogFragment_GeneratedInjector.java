/*
 * Entry point installed in FragmentComponent. Hilt_RoomGiftDialogFragment.inject() casts the
 * fragment component to it and calls injectRoomGiftDialogFragment, guarded to run once per
 * fragment instance.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoomGiftDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RoomGiftDialogFragment_GeneratedInjector {
  void injectRoomGiftDialogFragment(RoomGiftDialogFragment roomGiftDialogFragment);
}
