/*
 * Pairs the SettingViewModel class name with a typed field, so shrinking and renaming keep the
 * lazy map key matched to the class.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String className = "com.welvidor.natives.ivp.setting.SettingViewModel";

  /**
   * Referencing the type here keeps the class that the string names.
   */
  @KeepFieldType
  public static SettingViewModel settingViewModelType;
}
