/*
 * Holds the same pair of class name and typed field as the BindsModule key holder. Here they back
 * the lazy class key used by KeyModule's key-set entry.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.chatroom.viewmodel.RoomViewModel";

  @KeepFieldType
  public static RoomViewModel viewModel;
}
