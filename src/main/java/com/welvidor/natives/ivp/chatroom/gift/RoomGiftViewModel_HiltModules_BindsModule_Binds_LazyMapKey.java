package com.welvidor.natives.ivp.chatroom.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoomGiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model class and its name for the lazy class key map.
  @KeepFieldType
  public static RoomGiftViewModel viewModel;

  /**
   * Must stay equal to RoomGiftViewModel's fully qualified name, since the lazy key refers to the
   * class by this string.
   */
  public static String className = "com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel";
}
