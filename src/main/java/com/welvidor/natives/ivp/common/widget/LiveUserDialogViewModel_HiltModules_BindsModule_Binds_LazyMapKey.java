/*
 * Holds the class name standing as BindsModule's lazy map key, plus a field of that type that
 * keeps the class referenced by name.
 */
package com.welvidor.natives.ivp.common.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiveUserDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String viewModelClassName = "com.welvidor.natives.ivp.common.widget.LiveUserDialogViewModel";

  @KeepFieldType
  public static LiveUserDialogViewModel viewModelKeepType;
}
