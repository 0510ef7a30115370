/*
 * Holds the class name behind BindsModule's lazy map key. IdentifierNameString lets a shrinker
 * rewrite the string when it renames the class.
 */
package com.welvidor.natives.ivp.newnoble;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewNobleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.newnoble.NewNobleViewModel";

  @KeepFieldType
  public static NewNobleViewModel viewModelType;
}
