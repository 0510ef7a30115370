/*
 * Keeps the fully qualified name of VipViewModel as a string for the lazy class key of the
 * BindsModule entry; the typed field keeps that class referenced.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VipViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static VipViewModel vipViewModel;

  public static String viewModelClassName = "com.welvidor.natives.ivp.mainpage.vip.VipViewModel";
}
