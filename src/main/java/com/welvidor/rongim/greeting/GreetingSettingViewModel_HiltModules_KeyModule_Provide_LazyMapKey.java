/*
 * Keeps GreetingSettingViewModel's class name as a string plus a typed field, so code shrinking
 * keeps the class that KeyModule's lazy key names.
 */
package com.welvidor.rongim.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GreetingSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static GreetingSettingViewModel keepViewModel;

  public static String viewModelClassName = "com.welvidor.rongim.greeting.GreetingSettingViewModel";
}
