/*
 * Keeps the view model's class name as a string and a typed field, both marked so that a shrinker
 * keeps the class and updates the name.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RechargeInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.common.pay.RechargeInfoViewModel";

  @KeepFieldType
  public static RechargeInfoViewModel keepTypeField;
}
