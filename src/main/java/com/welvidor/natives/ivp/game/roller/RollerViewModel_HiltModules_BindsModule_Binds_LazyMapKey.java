/*
 * Records RollerViewModel's fully qualified name as the lazy class key for BindsModule.binds, with
 * a field of that type marked KeepFieldType so the class stays referenced.
 */
package com.welvidor.natives.ivp.game.roller;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 *
 *
 * @see RollerViewModel_HiltModules.BindsModule#binds(RollerViewModel)
 */
@DaggerGenerated
@IdentifierNameString
public final class RollerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static String viewModelClassName = "com.welvidor.natives.ivp.game.roller.RollerViewModel";

  @KeepFieldType
  public static RollerViewModel viewModelKeyType;
}
