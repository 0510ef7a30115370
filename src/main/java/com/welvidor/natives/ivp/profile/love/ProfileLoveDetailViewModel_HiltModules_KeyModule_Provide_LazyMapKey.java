/*
 * Stores the fully qualified ProfileLoveDetailViewModel class name as a string and keeps a field
 * of that type, giving the key module's lazy class map key its class.
 */
package com.welvidor.natives.ivp.profile.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileLoveDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.profile.love.ProfileLoveDetailViewModel";

  @KeepFieldType
  public static ProfileLoveDetailViewModel viewModelType;
}
