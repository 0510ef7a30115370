/*
 * Keeps LoginViewModel's fully qualified name as a string, next to a field of that type, for the
 * lazy class key on KeyModule's provide method.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String className = "com.welvidor.ivp.login.login.LoginViewModel";

   @KeepFieldType
   public static LoginViewModel viewModel;
}
