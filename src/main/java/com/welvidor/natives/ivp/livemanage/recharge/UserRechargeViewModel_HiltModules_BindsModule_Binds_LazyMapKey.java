/*
 * Ties the lazy map key on BindsModule.bind to UserRechargeViewModel by a class-name string and a
 * field of that type, and the field is never assigned here.
 */
package com.welvidor.natives.ivp.livemanage.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.livemanage.recharge.UserRechargeViewModel";
  @KeepFieldType
  public static UserRechargeViewModel viewModelType;
}
