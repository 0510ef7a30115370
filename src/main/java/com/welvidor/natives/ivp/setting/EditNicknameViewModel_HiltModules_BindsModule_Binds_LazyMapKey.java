/*
 * Holds the class-name string that keys the binds-module map entry. The typed field, never
 * assigned here, ties that string to the class.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditNicknameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static EditNicknameViewModel viewModel;

  public static String className = "com.welvidor.natives.ivp.setting.EditNicknameViewModel";
}
