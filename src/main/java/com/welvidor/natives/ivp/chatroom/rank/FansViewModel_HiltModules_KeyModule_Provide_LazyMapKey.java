package com.welvidor.natives.ivp.chatroom.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name for the lazy class key map.
@DaggerGenerated
@IdentifierNameString
public final class FansViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, since the lazy map is keyed by this string.
   */
  public static String className = "com.welvidor.natives.ivp.chatroom.rank.FansViewModel";

  @KeepFieldType
  public static FansViewModel typeHolder;
}
