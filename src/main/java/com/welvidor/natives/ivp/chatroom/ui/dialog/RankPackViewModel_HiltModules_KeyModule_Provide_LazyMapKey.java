/*
 * Holds the RankPackViewModel class name used as the lazy map key of KeyModule's key-set entry,
 * plus a field typed to that class.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RankPackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel";

  @KeepFieldType
  public static RankPackViewModel keepViewModelType;
}
