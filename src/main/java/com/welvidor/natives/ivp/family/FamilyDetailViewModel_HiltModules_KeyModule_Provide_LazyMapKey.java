/*
 * Holds the string key for FamilyDetailViewModel's KeyModule entry next to a field of that type;
 * className must match the class's qualified name.
 */
package com.welvidor.natives.ivp.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FamilyDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static FamilyDetailViewModel viewModel;

  public static String className = "com.welvidor.natives.ivp.family.FamilyDetailViewModel";
}
