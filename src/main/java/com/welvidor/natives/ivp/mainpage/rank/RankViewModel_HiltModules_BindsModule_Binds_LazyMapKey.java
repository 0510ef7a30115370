/*
 * Supplies RankViewModel's class name as BindsModule's map key; the typed member keeps that class
 * referenced, so a renaming shrinker can update className to match.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RankViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static RankViewModel member;

  public static String className = "com.welvidor.natives.ivp.mainpage.rank.RankViewModel";
}
