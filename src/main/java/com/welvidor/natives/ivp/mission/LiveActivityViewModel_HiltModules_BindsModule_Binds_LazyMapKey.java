/*
 * Keeps LiveActivityViewModel's class name as a string beside a typed field of that class, so
 * BindsModule's lazy class key can be resolved by name.
 */
package com.welvidor.natives.ivp.mission;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiveActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.mission.LiveActivityViewModel";

  @SuppressWarnings("KotlinInternal")
  @KeepFieldType
  public static LiveActivityViewModel viewModelType;
}
