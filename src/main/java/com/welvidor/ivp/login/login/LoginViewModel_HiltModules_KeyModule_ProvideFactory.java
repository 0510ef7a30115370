/*
 * Dagger factory for KeyModule's boolean. Both get and provide return whatever KeyModule.provide
 * returns, and create hands back one shared instance.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      return provide();
   }

   public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return LoginViewModel_HiltModules.KeyModule.provide();
   }

   // The holder class builds the single instance when create first touches it; class loading makes
   // that one-time setup thread-safe.
   public static final class InstanceHolder {
      public static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
