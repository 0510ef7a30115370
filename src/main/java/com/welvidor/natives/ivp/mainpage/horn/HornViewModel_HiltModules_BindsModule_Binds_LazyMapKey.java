/*
 * Carries the HornViewModel class name for BindsModule's lazy class key, so the key resolves by
 * string without loading the class early.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HornViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static HornViewModel viewModelType;

  public static String className = "com.welvidor.natives.ivp.mainpage.horn.HornViewModel";
}
