/*
 * Dagger factory that builds a NetworkHornRepository from a HornDao and a SharedPreferences,
 * pulling both from providers on each get call, so every call constructs a new repository. The
 * qualifier metadata lists DefaultPrefs as a qualifier used on the injected dependencies.
 */
package com.welvidor.natives.ivp.data;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.dao.HornDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class NetworkHornRepository_Factory implements Factory<NetworkHornRepository> {
  public final Provider<HornDao> hornDaoProvider;

  public final Provider<SharedPreferences> spProvider;

  public NetworkHornRepository_Factory(Provider<HornDao> hornDaoProvider,
      Provider<SharedPreferences> spProvider) {
    this.hornDaoProvider = hornDaoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public NetworkHornRepository get() {
    // Each call fetches values from both providers again; any scoping lives in those providers,
    // not in this factory.
    return newInstance(hornDaoProvider.get(), spProvider.get());
  }

  public static NetworkHornRepository_Factory create(Provider<HornDao> hornDaoProvider,
      Provider<SharedPreferences> spProvider) {
    return new NetworkHornRepository_Factory(hornDaoProvider, spProvider);
  }

  public static NetworkHornRepository_Factory create(
      javax.inject.Provider<HornDao> hornDaoProvider,
      javax.inject.Provider<SharedPreferences> spProvider) {
    // Overload for javax.inject providers; they are wrapped into Dagger's Provider type so both
    // create paths share one constructor.
    return new NetworkHornRepository_Factory(Providers.asDaggerProvider(hornDaoProvider), Providers.asDaggerProvider(spProvider));
  }

  public static NetworkHornRepository newInstance(HornDao hornDao, SharedPreferences sp) {
    return new NetworkHornRepository(hornDao, sp);
  }
}
