/*
 * Holds GarageGuideViewModel's fully qualified name for the key module's lazy class key; the typed
 * field keeps this string tied to the class if shrinkers rename it.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GarageGuideViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.mainpage.car.GarageGuideViewModel";

  @KeepFieldType
  public static GarageGuideViewModel viewModelType;
}
