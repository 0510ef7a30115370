/*
 * Holds the class-name string that serves as KeyModule's lazy map key; the typed field keeps
 * LogoutViewModel referenced for shrinking.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static LogoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvidor.natives.ivp.setting.LogoutViewModel";
}
