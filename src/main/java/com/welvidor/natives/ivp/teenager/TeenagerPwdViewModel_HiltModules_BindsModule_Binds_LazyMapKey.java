package com.welvidor.natives.ivp.teenager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for lazy class-key lookup.
@IdentifierNameString
@DaggerGenerated
public final class TeenagerPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned. Only the declared type matters.
   */
  @KeepFieldType
  public static TeenagerPwdViewModel viewModel;

  /**
   * Must equal TeenagerPwdViewModel's fully qualified name.
   */
  public static String className = "com.welvidor.natives.ivp.teenager.TeenagerPwdViewModel";
}
