/*
 * Holds the fully qualified RankPackViewModel class name used as BindsModule's lazy map key, with
 * a typed field that keeps the class linked to it.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RankPackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel";

  @KeepFieldType
  public static RankPackViewModel keepViewModelType;
}
