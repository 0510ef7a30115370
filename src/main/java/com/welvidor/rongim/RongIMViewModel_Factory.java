/*
 * Builds a RongIMViewModel from a FollowMsgDao and a SharedPreferences, each taken from its own
 * provider. The static create methods wrap those providers, and get reads both providers on every
 * call before handing the values to newInstance.
 */
package com.welvidor.rongim;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.dao.FollowMsgDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class RongIMViewModel_Factory implements Factory<RongIMViewModel> {
  public final Provider<FollowMsgDao> followMsgDaoProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public RongIMViewModel_Factory(Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.followMsgDaoProvider = followMsgDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RongIMViewModel get() {
    // Takes a fresh value from each provider on every call, so whether instances are shared
    // depends on how those providers are scoped, not on this factory.
    return newInstance(followMsgDaoProvider.get(), preferencesProvider.get());
  }

  public static RongIMViewModel_Factory create(Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new RongIMViewModel_Factory(followMsgDaoProvider, preferencesProvider);
  }

  /**
   * Adapts javax.inject providers to Dagger's own Provider type, so both kinds of caller end up
   * with the same factory.
   */
  public static RongIMViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<FollowMsgDao> followMsgDaoProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new RongIMViewModel_Factory(Providers.asDaggerProvider(followMsgDaoProvider),
        Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Plain constructor call, usable without any providers.
   */
  public static RongIMViewModel newInstance(FollowMsgDao followMsgDao, SharedPreferences preferences) {
    return new RongIMViewModel(followMsgDao, preferences);
  }
}
