/*
 * Holds ConchExchangeViewModel's full class name as the lazy map key for the provide method, along
 * with a field of that type marked @KeepFieldType.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConchExchangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel";

  @KeepFieldType
  public static ConchExchangeViewModel keepViewModel;
}
