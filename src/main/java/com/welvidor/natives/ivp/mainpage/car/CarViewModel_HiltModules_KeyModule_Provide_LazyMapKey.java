/*
 * Holds CarViewModel's fully qualified name for the lazy class key of the key module; the typed
 * field lets shrinkers keep this string matching a renamed class.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.mainpage.car.CarViewModel";

  @KeepFieldType
  public static CarViewModel viewModelType;
}
