/*
 * Holds the ProfileGuardianDetailViewModel class name used as the lazy class key for KeyModule's
 * key-set entry, matching the key BindsModule uses.
 */
package com.welvidor.natives.ivp.profile.guardian;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileGuardianDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static ProfileGuardianDetailViewModel viewModelClass;

  public static String viewModelClassName = "com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailViewModel";
}
