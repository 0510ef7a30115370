/*
 * Builds NetworkWelnoVoRepository for Dagger from a SharedPreferences provider and a WelnoVoDao
 * provider. create takes Dagger providers directly, while createWithProviders first adapts
 * javax.inject providers with Providers.asDaggerProvider. Both end in the same constructor, and
 * the stored providers are read only in get.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.dao.WelnoVoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class NetworkWelnoVoRepository_Factory implements Factory<NetworkWelnoVoRepository> {
  public final Provider<SharedPreferences> spProvider;

  public final Provider<WelnoVoDao> avatarDaoProvider;

  public NetworkWelnoVoRepository_Factory(Provider<SharedPreferences> spProvider,
      Provider<WelnoVoDao> avatarDaoProvider) {
    this.spProvider = spProvider;
    this.avatarDaoProvider = avatarDaoProvider;
  }

  @Override
  public NetworkWelnoVoRepository get() {
    // Asks each provider for a value on every call, preferences first and then the DAO, so the
    // repository's dependencies follow whatever scoping those providers apply.
    return newInstance(spProvider.get(), avatarDaoProvider.get());
  }

  public static NetworkWelnoVoRepository_Factory create(
      Provider<SharedPreferences> spProvider, Provider<WelnoVoDao> avatarDaoProvider) {
    return new NetworkWelnoVoRepository_Factory(spProvider, avatarDaoProvider);
  }

  public static NetworkWelnoVoRepository_Factory createWithProviders(
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<WelnoVoDao> avatarDaoProvider) {
    return new NetworkWelnoVoRepository_Factory(Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(avatarDaoProvider));
  }

  /**
   * Argument order follows the NetworkWelnoVoRepository constructor: preferences, then DAO.
   */
  public static NetworkWelnoVoRepository newInstance(SharedPreferences sp,
      WelnoVoDao avatarDao) {
    return new NetworkWelnoVoRepository(sp, avatarDao);
  }
}
