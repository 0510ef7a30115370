/*
 * Supplies the app's Retrofit client by calling NetModule.provideRetrofit, which takes no inputs,
 * so this factory holds only the module. It is singleton-scoped like the MobileService binding,
 * which takes this Retrofit as its input. The static provideRetrofit null-checks what the module
 * returns.
 */
package com.welvidor.natives.ivp.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final NetModule netModule;

  public NetModule_ProvideRetrofitFactory(NetModule netModule) {
    this.netModule = netModule;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(netModule);
  }

  public static NetModule_ProvideRetrofitFactory create(NetModule netModule) {
    return new NetModule_ProvideRetrofitFactory(netModule);
  }

  public static Retrofit provideRetrofit(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
