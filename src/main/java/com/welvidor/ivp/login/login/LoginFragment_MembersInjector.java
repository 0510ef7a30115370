/*
 * Sets LoginFragment's boxStore field: injectMembers takes one BoxStore from the held provider and
 * hands it to the static setter, which assigns it directly.
 */
package com.welvidor.ivp.login.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import io.objectbox.BoxStore;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
   public final Provider<BoxStore> boxStoreProvider;

   public LoginFragment_MembersInjector(Provider<BoxStore> boxStoreProvider) {
      this.boxStoreProvider = boxStoreProvider;
   }

   public static MembersInjector<LoginFragment> create(Provider<BoxStore> boxStoreProvider) {
      return new LoginFragment_MembersInjector(boxStoreProvider);
   }

   public static MembersInjector<LoginFragment> createFromJavaxProvider(
      javax.inject.Provider<BoxStore> boxStoreProvider) {
      // Wraps the javax.inject provider so that both provider kinds end up in the same
      // constructor.
      return new LoginFragment_MembersInjector(Providers.asDaggerProvider(boxStoreProvider));
   }

   @Override
   public void injectMembers(LoginFragment instance) {
      // A new get() happens on each injection, so sharing one store depends on the binding's
      // scope.
      injectBoxStore(instance, this.boxStoreProvider.get());
   }

   @InjectedFieldSignature("com.welvidor.ivp.login.login.LoginFragment.boxStore")
   public static void injectBoxStore(LoginFragment instance, BoxStore boxStore) {
      instance.boxStore = boxStore;
   }
}
