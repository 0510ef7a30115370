/*
 * Mirrors the binds-side key holder for the key-set entry: the string names the view model class
 * for the lazy class key, and keepType ties that name to the real type.
 */
package com.welvidor.natives.ivp.guard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuardianListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.guard.GuardianListViewModel";

  @KeepFieldType
  public static GuardianListViewModel keepType;
}
