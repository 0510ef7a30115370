/*
 * Key name and typed field for the ThirdPartyViewModel key-set entry; the string matches the one
 * used by the binds module's key class.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ThirdPartyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String keyName = "com.welvidor.ivp.login.login.ThirdPartyViewModel";

  @KeepFieldType
  public static ThirdPartyViewModel viewModelClass;
}
