/*
 * Same class-name key as the BindsModule one, but for the key-set entry; the string and the kept
 * field must both stay in step with the real view model class after shrinking.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RechargeRebateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel";

  @KeepFieldType
  public static RechargeRebateViewModel viewModelType;
}
