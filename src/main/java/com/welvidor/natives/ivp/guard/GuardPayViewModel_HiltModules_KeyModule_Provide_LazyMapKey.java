/*
 * Holds GuardPayViewModel's fully qualified name as text for the key module's lazy class key.
 */
package com.welvidor.natives.ivp.guard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GuardPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static GuardPayViewModel keepFieldType;
  /**
   * Must name the same class as the binds-side key, so both entries match.
   */
  public static String viewModel = "com.welvidor.natives.ivp.guard.GuardPayViewModel";
}
