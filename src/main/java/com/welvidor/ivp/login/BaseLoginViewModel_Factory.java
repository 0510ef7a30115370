/*
 * Builds BaseLoginViewModel instances in two phases: constructor injection with the partition
 * manager, coroutine scope and SharedPreferences, then field injection of the live-player config,
 * logged-in user repository, home activity repository and Gson through the static setters of
 * BaseLoginViewModel_MembersInjector. Each get() calls every stored provider exactly once. Whether
 * two view models share a dependency therefore depends on each provider's scope, not on this
 * class. The static create methods build the factory from Dagger or javax providers. newInstance
 * performs only the constructor step.
 */
package com.welvidor.ivp.login;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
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

/**
 * The qualifier metadata records that one injected dependency carries the DefaultPrefs qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class BaseLoginViewModel_Factory implements Factory<BaseLoginViewModel> {
  /**
   * Each of these seven providers is kept for the factory's lifetime and read on every get().
   */
  public final Provider<PartitionManager> partitionManagerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public BaseLoginViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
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
  public BaseLoginViewModel get() {
    // Construction comes first because the field setters below write into this object. The
    // constructor therefore cannot rely on the four field-injected values, which are still unset
    // while it runs.
    BaseLoginViewModel instance = newInstance(partitionManagerProvider.get(), coroutineScopeProvider.get(), sharedPreferencesProvider.get());
    // The setters run in this fixed order. If a provider throws, the fields after it stay unset
    // and no instance is returned.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Passes the providers straight to the constructor. Argument order must match the constructor's
   * parameter order.
   */
  public static BaseLoginViewModel_Factory create(
      Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new BaseLoginViewModel_Factory(partitionManagerProvider, coroutineScopeProvider, sharedPreferencesProvider, livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  /**
   * Accepts javax.inject providers for callers that do not hold Dagger's own Provider type.
   */
  public static BaseLoginViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider, so the resulting factory
    // behaves exactly like one built by create.
    return new BaseLoginViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Runs only the constructor. A caller using this directly must still perform the four field
   * injections, as get() does.
   */
  public static BaseLoginViewModel newInstance(PartitionManager partitionManager,
      CoroutineScope coroutineScope, SharedPreferences sharedPreferences) {
    return new BaseLoginViewModel(partitionManager, coroutineScope, sharedPreferences);
  }
}
