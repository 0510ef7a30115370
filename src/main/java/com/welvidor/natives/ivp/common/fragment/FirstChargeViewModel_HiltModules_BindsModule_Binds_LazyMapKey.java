/*
 * Gives BindsModule's lazy class key the view model's class name as a string, with a typed field
 * that keeps the class reachable.
 */
package com.welvidor.natives.ivp.common.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FirstChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel";

  @KeepFieldType
  public static FirstChargeViewModel viewModelType;
}
