/*
 * Holds the class name behind KeyModule's lazy map key. The typed field keeps the class referenced
 * under shrinking.
 */
package com.welvidor.natives.ivp.newnoble;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewNobleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.newnoble.NewNobleViewModel";

  @KeepFieldType
  public static NewNobleViewModel viewModelType;
}
