/*
 * Holds the view model's class name as the lazy class key for BindsModule, plus a KeepFieldType
 * field that ties the name to the class.
 */
package com.welvidor.ivp.login.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.ivp.login.phone.PhoneLoginViewModel";

  @KeepFieldType
  public static PhoneLoginViewModel keyType;
}
