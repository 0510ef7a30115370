/*
 * Holds the class-name string used as KeyModule's lazy map key; the typed field keeps
 * ModifyPasswordViewModel referenced for shrinking tools.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModifyPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static ModifyPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvidor.natives.ivp.setting.ModifyPasswordViewModel";
}
