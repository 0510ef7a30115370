/*
 * Holds LovePayViewModel's class name as a string, and a typed field that keeps the class
 * referenced, so the key module's lazy class key can be resolved by name.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LovePayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static LovePayViewModel keptFieldType;

  public static String className = "com.welvidor.natives.ivp.love.LovePayViewModel";
}
