/*
 * Holds the view model's class name as a string, so the lazy map key can name the class without
 * loading it. @IdentifierNameString lets the shrinker rewrite the string if the class is renamed,
 * and the @KeepFieldType field keeps the class from being removed.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RechargeRebateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel";

  @KeepFieldType
  public static RechargeRebateViewModel viewModelType;
}
