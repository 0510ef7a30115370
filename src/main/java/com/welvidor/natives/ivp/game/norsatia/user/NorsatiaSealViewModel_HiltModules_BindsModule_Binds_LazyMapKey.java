/*
 * String key naming NorsatiaSealViewModel for the Binds map entry, matched by name so the class
 * need not be loaded early.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NorsatiaSealViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealViewModel";

  @KeepFieldType
  public static NorsatiaSealViewModel viewModel;
}
