/*
 * Holds the same class-name string as the BindsModule holder, used here for the lazy class key of
 * the KeyModule key-set entry.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static VipViewModel vipViewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.mainpage.vip.VipViewModel";
}
