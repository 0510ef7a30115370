/*
 * Stores ThirdPartyViewModel's fully qualified name as a lazy class key string, with a typed field
 * that keeps that class referenced for the binds module.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ThirdPartyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String keyName = "com.welvidor.ivp.login.login.ThirdPartyViewModel";

  @KeepFieldType
  public static ThirdPartyViewModel keyType;
}
