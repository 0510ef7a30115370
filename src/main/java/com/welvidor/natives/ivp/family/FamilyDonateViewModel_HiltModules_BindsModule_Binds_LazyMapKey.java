/*
 * Pairs the string key for FamilyDonateViewModel's BindsModule map entry with a field of that
 * type; className must stay equal to the class's qualified name.
 */
package com.welvidor.natives.ivp.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FamilyDonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static FamilyDonateViewModel viewModel;

  public static String className = "com.welvidor.natives.ivp.family.FamilyDonateViewModel";
}
