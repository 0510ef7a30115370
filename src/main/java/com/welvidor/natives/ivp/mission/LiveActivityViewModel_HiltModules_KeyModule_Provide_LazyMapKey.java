/*
 * Uses the same class-name and typed-field pairing as the BindsModule holder, serving KeyModule's
 * lazy class key for the marker entry.
 */
package com.welvidor.natives.ivp.mission;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiveActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.mission.LiveActivityViewModel";

  @SuppressWarnings("KotlinInternal")
  @KeepFieldType
  public static LiveActivityViewModel viewModelType;
}
