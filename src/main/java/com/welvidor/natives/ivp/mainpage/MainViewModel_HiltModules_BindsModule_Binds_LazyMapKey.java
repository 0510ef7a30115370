/*
 * Ties the string key of MainViewModel's map binding to the class, so code shrinking renames both
 * together and keeps the class.
 */
package com.welvidor.natives.ivp.mainpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("deprecation")
@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.mainpage.MainViewModel";

  @KeepFieldType
  public static MainViewModel viewModel;
}
