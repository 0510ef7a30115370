/*
 * Holds the view model's fully qualified class name as a string key for the lazy class-keyed map,
 * plus a typed field annotated to keep that class referenced.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ZegoLiveRoomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomViewModel";

  @KeepFieldType
  public static ZegoLiveRoomViewModel viewModelType;
}
