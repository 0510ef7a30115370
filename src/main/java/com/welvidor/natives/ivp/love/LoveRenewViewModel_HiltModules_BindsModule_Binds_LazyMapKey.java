/*
 * Links the lazy map key string for the LoveRenewViewModel binding to the class, so code shrinking
 * renames both together and keeps the class.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("deprecation")
@DaggerGenerated
@IdentifierNameString
public final class LoveRenewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.love.LoveRenewViewModel";

  @KeepFieldType
  public static LoveRenewViewModel viewModel;
}
