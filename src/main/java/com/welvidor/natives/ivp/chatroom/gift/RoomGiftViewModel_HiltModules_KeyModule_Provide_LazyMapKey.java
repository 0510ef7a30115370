package com.welvidor.natives.ivp.chatroom.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoomGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class and its name for the lazy class key map.
  @KeepFieldType
  public static RoomGiftViewModel viewModel;

  /**
   * Has to match the view model's fully qualified name, or this key set entry will not line up.
   */
  public static String className = "com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel";
}
