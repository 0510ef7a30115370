/*
 * Keeps MineViewModel's fully qualified name as a string, next to a field of that type, for the
 * lazy class key of the key-set entry.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static MineViewModel viewModelKeep;

  public static String viewModelName = "com.welvidor.natives.ivp.mainpage.mine.MineViewModel";
}
