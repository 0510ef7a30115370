/*
 * Holds the fully qualified name used as the lazy class key for the ViewModel map binding, along
 * with a typed field marked to keep the named class's type in place.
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
public final class GuardianListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.guard.GuardianListViewModel";

  @KeepFieldType
  public static GuardianListViewModel keepType;
}
