/*
 * Ties the string used as LoveRankingViewModel's lazy map key to that class, so code shrinking
 * renames both together and keeps the class.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings("deprecation")
@DaggerGenerated
@IdentifierNameString
public final class LoveRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.love.LoveRankingViewModel";

  @KeepFieldType
  public static LoveRankingViewModel viewModel;
}
