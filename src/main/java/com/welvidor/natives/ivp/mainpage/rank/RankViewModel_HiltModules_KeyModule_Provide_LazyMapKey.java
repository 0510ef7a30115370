/*
 * Gives KeyModule's key-set entry the same class-name key string that BindsModule's entry uses.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RankViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static RankViewModel member;

  public static String className = "com.welvidor.natives.ivp.mainpage.rank.RankViewModel";
}
