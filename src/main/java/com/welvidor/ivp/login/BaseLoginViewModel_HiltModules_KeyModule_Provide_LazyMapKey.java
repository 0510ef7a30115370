/*
 * Holds the BaseLoginViewModel class name as a string for the KeyModule map key. The typed field
 * keeps that type referenced, so shrinking does not drop it.
 */
package com.welvidor.ivp.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BaseLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.ivp.login.BaseLoginViewModel";

  @KeepFieldType
  public static BaseLoginViewModel keyHolder;
}
