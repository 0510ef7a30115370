package com.welvidor.natives.ivp.mainpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal MainViewModel's fully qualified name, so a rename or move has to update this string
   * too.
   */
  @KeepFieldType
  public static MainViewModel keptViewModel;

  public static String className = "com.welvidor.natives.ivp.mainpage.MainViewModel";
}
