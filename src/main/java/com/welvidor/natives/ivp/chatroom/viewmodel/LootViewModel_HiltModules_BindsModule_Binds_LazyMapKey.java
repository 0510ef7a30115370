/*
 * Holds LootViewModel's class name as the BindsModule map key. @IdentifierNameString lets a
 * shrinker update the string when it renames the class, and @KeepFieldType keeps the type
 * referenced.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel";

  @KeepFieldType
  public static LootViewModel lootViewModelType;
}
