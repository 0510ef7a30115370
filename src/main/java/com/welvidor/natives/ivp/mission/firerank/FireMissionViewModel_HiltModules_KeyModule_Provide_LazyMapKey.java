/*
 * Holds FireMissionViewModel's fully qualified class name for use as the lazy class key of
 * KeyModule's set entry; keyTypeHolder's field type keeps the class referenced.
 */
package com.welvidor.natives.ivp.mission.firerank;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FireMissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static FireMissionViewModel keyTypeHolder;

  public static String className = "com.welvidor.natives.ivp.mission.firerank.FireMissionViewModel";
}
