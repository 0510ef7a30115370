package com.welvidor.natives.ivp.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for lazy class-key lookup.
@IdentifierNameString
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned. Only the declared type matters.
   */
  @KeepFieldType
  public static SplashViewModel viewModel;

  /**
   * Must equal SplashViewModel's fully qualified name.
   */
  public static String className = "com.welvidor.natives.ivp.splash.SplashViewModel";
}
