/*
 * Builds the MobileService network API by passing a Retrofit instance to
 * NetModule.provideMobileService, with the Retrofit taken from a provider on each get call. The
 * ScopeMetadata names javax.inject.Singleton, marking the binding as singleton-scoped. The factory
 * itself keeps no instance, so single-instance behavior depends on the component that uses it.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.natives.ivp.common.http.networkapi.MobileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NetModule_ProvideMobileServiceFactory implements Factory<MobileService> {
  public final NetModule netModule;

  public final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideMobileServiceFactory(NetModule netModule,
      Provider<Retrofit> retrofitProvider) {
    this.netModule = netModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileService get() {
    return provideMobileService(netModule, retrofitProvider.get());
  }

  public static NetModule_ProvideMobileServiceFactory create(NetModule netModule,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMobileServiceFactory(netModule, retrofitProvider);
  }

  public static NetModule_ProvideMobileServiceFactory createFromJavaxProvider(
      NetModule netModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMobileServiceFactory(netModule, Providers.asDaggerProvider(retrofitProvider));
  }

  public static MobileService provideMobileService(NetModule instance, Retrofit retrofit) {
    // A null from the module turns into an exception here, so a missing service fails at injection
    // time rather than on first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileService(retrofit));
  }
}
