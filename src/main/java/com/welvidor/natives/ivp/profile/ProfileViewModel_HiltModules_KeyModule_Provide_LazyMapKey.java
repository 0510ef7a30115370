/*
 * Holds the same lazy key data as the binds-module key, here for the KeyModule entry, naming
 * ProfileViewModel by its class-name string.
 */
package com.welvidor.natives.ivp.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static ProfileViewModel keyType;

  public static String className = "com.welvidor.natives.ivp.profile.ProfileViewModel";
}
