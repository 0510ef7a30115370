/*
 * Stores RollerViewModel's class name as the lazy key string for KeyModule.provide, with a
 * KeepFieldType field that keeps the class type referenced.
 */
package com.welvidor.natives.ivp.game.roller;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 *
 *
 * @see RollerViewModel_HiltModules.KeyModule#provide()
 */
@DaggerGenerated
@IdentifierNameString
public final class RollerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String viewModelClassName = "com.welvidor.natives.ivp.game.roller.RollerViewModel";

  @KeepFieldType
  public static RollerViewModel viewModelKeyType;
}
