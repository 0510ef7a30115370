/*
 * Sets LoginActivity's shanYanLoginThemeProvider field. injectMembers takes one value from the
 * held provider and passes it to the static setter, which writes the field directly on the
 * activity.
 */
package com.welvidor.ivp.login.login;

import com.welvidor.ivp.login.util.ShanYanLoginThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
   public final Provider<ShanYanLoginThemeProvider> shanYanLoginThemeProvider;

   public LoginActivity_MembersInjector(Provider<ShanYanLoginThemeProvider> shanYanLoginThemeProvider) {
      this.shanYanLoginThemeProvider = shanYanLoginThemeProvider;
   }

   public static MembersInjector<LoginActivity> create(
      Provider<ShanYanLoginThemeProvider> shanYanLoginThemeProvider) {
      return new LoginActivity_MembersInjector(shanYanLoginThemeProvider);
   }

   /**
    * Wraps a javax.inject provider in Dagger's Provider type, so callers holding either kind build
    * the same injector.
    */
   public static MembersInjector<LoginActivity> createFromJavaxProvider(
      javax.inject.Provider<ShanYanLoginThemeProvider> shanYanLoginThemeProvider) {
      return new LoginActivity_MembersInjector(Providers.asDaggerProvider(shanYanLoginThemeProvider));
   }

   @Override
   public void injectMembers(LoginActivity instance) {
      // Asks the provider on every call, so whether repeated injections share one theme provider
      // depends on that binding's scope.
      injectShanYanLoginThemeProvider(instance, this.shanYanLoginThemeProvider.get());
   }

   @InjectedFieldSignature("com.welvidor.ivp.login.login.LoginActivity.shanYanLoginThemeProvider")
   public static void injectShanYanLoginThemeProvider(LoginActivity instance,
      ShanYanLoginThemeProvider shanYanLoginThemeProvider) {
      // There is no null check here; whatever the provider returned is stored as is.
      instance.shanYanLoginThemeProvider = shanYanLoginThemeProvider;
   }
}
