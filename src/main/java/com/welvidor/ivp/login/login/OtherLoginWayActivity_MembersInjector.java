/*
 * Sets OtherLoginWayActivity's boxStore field. injectMembers pulls one BoxStore from the held
 * provider and hands it to the static setter, which assigns it without any checks.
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
public final class OtherLoginWayActivity_MembersInjector implements MembersInjector<OtherLoginWayActivity> {
   public final Provider<BoxStore> boxStoreProvider;

   public OtherLoginWayActivity_MembersInjector(Provider<BoxStore> boxStoreProvider) {
      this.boxStoreProvider = boxStoreProvider;
   }

   public static MembersInjector<OtherLoginWayActivity> create(Provider<BoxStore> boxStoreProvider) {
      return new OtherLoginWayActivity_MembersInjector(boxStoreProvider);
   }

   public static MembersInjector<OtherLoginWayActivity> createFromJavaxProvider(
      javax.inject.Provider<BoxStore> boxStoreProvider) {
      // Wraps the javax.inject provider so both provider kinds feed the same constructor.
      return new OtherLoginWayActivity_MembersInjector(Providers.asDaggerProvider(boxStoreProvider));
   }

   @Override
   public void injectMembers(OtherLoginWayActivity instance) {
      // Asks the provider on each injection, so whether activities share one store depends on the
      // binding's scope.
      injectBoxStore(instance, this.boxStoreProvider.get());
   }

   @InjectedFieldSignature("com.welvidor.ivp.login.login.OtherLoginWayActivity.boxStore")
   public static void injectBoxStore(OtherLoginWayActivity instance, BoxStore boxStore) {
      instance.boxStore = boxStore;
   }
}
