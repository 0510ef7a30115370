/*
 * Holds the class-name string used as BindsModule's lazy map key; the typed field keeps
 * SetPasswordViewModel referenced for shrinking tools.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static SetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvidor.natives.ivp.setting.SetPasswordViewModel";
}
