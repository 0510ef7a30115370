/*
 * Holds the view model's fully qualified class name as the string form of the key-set lazy class
 * key, next to a typed field marked @KeepFieldType.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String RECHARGE_VIEW_MODEL =
      "com.welvidor.natives.ivp.common.pay.RechargeViewModel";

  @KeepFieldType
  public static RechargeViewModel rechargeViewModel;
}
