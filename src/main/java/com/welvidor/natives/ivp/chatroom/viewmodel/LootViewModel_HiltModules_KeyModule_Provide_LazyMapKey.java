/*
 * Holds LootViewModel's class name as the KeyModule set key. @IdentifierNameString lets a shrinker
 * rewrite the string along with the class, and @KeepFieldType keeps the type referenced.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel";

  @KeepFieldType
  public static LootViewModel lootViewModelType;
}
