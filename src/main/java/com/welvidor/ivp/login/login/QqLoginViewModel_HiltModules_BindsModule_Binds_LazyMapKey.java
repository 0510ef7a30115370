/*
 * Holds QqLoginViewModel's fully qualified name as a lazy map key string, plus a typed field that
 * keeps that class referenced.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class QqLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String keyName = "com.welvidor.ivp.login.login.QqLoginViewModel";

  @KeepFieldType
  public static QqLoginViewModel keyType;
}
