/*
 * Mirrors the BindsModule key holder for KeyModule's provide binding: the string names the view
 * model class, and the typed field keeps that class referenced.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ZegoLiveRoomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomViewModel";

  @KeepFieldType
  public static ZegoLiveRoomViewModel viewModelType;
}
