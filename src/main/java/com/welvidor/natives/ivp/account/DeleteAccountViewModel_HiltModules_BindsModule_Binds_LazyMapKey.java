/*
 * Keeps the DeleteAccountViewModel class name as a string, plus a field of that type, to back the
 * lazy class key used by BindsModule.
 */
package com.welvidor.natives.ivp.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.account.DeleteAccountViewModel";

  @KeepFieldType
  public static DeleteAccountViewModel viewModelType;
}
