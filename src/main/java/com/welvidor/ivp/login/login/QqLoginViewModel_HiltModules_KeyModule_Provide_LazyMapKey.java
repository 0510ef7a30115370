/*
 * Uses the same key name as the binds key class, paired with a typed field that keeps
 * QqLoginViewModel referenced for the key-set entry.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class QqLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String keyName = "com.welvidor.ivp.login.login.QqLoginViewModel";

  @KeepFieldType
  public static QqLoginViewModel viewModelClass;
}
