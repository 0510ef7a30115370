package com.welvidor.natives.ivp.mainpage.avatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class WelnoVoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static WelnoVoViewModel keptViewModel;

  /**
   * Must equal the view model's fully qualified name, so a move or rename has to update this
   * string.
   */
  public static String className = "com.welvidor.natives.ivp.mainpage.avatar.WelnoVoViewModel";
}
