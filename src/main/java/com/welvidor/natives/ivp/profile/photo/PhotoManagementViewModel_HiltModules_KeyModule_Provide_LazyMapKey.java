/*
 * Pairs the PhotoManagementViewModel class name string with a typed field so the lazy class key
 * used by KeyModule stays resolvable when shrinking renames classes.
 */
package com.welvidor.natives.ivp.profile.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.profile.photo.PhotoManagementViewModel";

  @KeepFieldType
  public static PhotoManagementViewModel viewModelClass;
}
