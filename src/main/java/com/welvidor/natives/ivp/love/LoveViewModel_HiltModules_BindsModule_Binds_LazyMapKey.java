/*
 * Ties the string key of LoveViewModel's map binding to the class, so code shrinking renames both
 * together and keeps the class.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("deprecation")
@DaggerGenerated
@IdentifierNameString
public final class LoveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.love.LoveViewModel";

  @KeepFieldType
  public static LoveViewModel viewModel;
}
