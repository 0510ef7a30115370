/*
 * Links the key-set string for LoveViewModel to the class, so code shrinking renames both together
 * and keeps the class present.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("deprecation")
@DaggerGenerated
@IdentifierNameString
public final class LoveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.love.LoveViewModel";

  @KeepFieldType
  public static LoveViewModel viewModel;
}
