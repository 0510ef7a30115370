/*
 * Pairs FamilyMallViewModel's class-name string with a field of that type, so the KeyModule lazy
 * class key resolves by name and follows any shrinker renaming.
 */
package com.welvidor.natives.ivp.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FamilyMallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static com.welvidor.natives.ivp.family.FamilyMallViewModel viewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.family.FamilyMallViewModel";
}
