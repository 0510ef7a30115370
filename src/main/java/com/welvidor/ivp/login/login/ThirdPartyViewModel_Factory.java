/*
 * Builds ThirdPartyViewModel instances for Hilt in two phases: constructor arguments first, then
 * field injection of the base login view model's members. Seven providers are held. Three feed the
 * constructor through newInstance, and four feed the base class setters. get resolves every
 * provider on each call, so each call yields a new view model. The qualifier metadata records that
 * a DefaultPrefs qualifier applies among its dependencies.
 */
package com.welvidor.ivp.login.login;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.ivp.login.BaseLoginViewModel_MembersInjector;
import com.welvidor.ivp.login.util.HomeActivityRepository;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;
import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class ThirdPartyViewModel_Factory implements Factory<ThirdPartyViewModel> {
  /**
   * Constructor inputs: these first three providers go to newInstance, in this order.
   */
  public final Provider<PartitionManager> partitionManagerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Field inputs: these four providers feed BaseLoginViewModel_MembersInjector after construction.
   */
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public ThirdPartyViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ThirdPartyViewModel get() {
    // Construction must finish before the setters run, because the setters need the instance. The
    // three constructor providers are read left to right: partition manager, then coroutine scope,
    // then preferences.
    ThirdPartyViewModel instance = newInstance(partitionManagerProvider.get(), coroutineScopeProvider.get(), sharedPreferencesProvider.get());
    // Field injection happens after the constructor returns, so code in the ThirdPartyViewModel
    // constructor runs before these four values are set.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Static factory that only forwards the seven providers to the constructor; their order must
   * match the constructor's parameter order.
   */
  public static ThirdPartyViewModel_Factory create(
      Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ThirdPartyViewModel_Factory(partitionManagerProvider, coroutineScopeProvider, sharedPreferencesProvider, livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  /**
   * Same as create, except that each javax.inject provider is first adapted with
   * Providers.asDaggerProvider.
   */
  public static ThirdPartyViewModel_Factory createFromJavax(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ThirdPartyViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Performs the constructor call alone, with plain values and no field injection. An instance
   * from this method alone still lacks the four base fields that get injects afterwards.
   */
  public static ThirdPartyViewModel newInstance(PartitionManager partitionManager,
      CoroutineScope coroutineScope, SharedPreferences sharedPreferences) {
    return new ThirdPartyViewModel(partitionManager, coroutineScope, sharedPreferences);
  }
}
