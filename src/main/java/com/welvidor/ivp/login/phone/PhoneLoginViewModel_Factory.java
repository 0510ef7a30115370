/*
 * Builds PhoneLoginViewModel instances for Dagger from seven stored providers. On each get call it
 * passes three values to the constructor through newInstance: partition manager, coroutine scope
 * and shared preferences. It then pulls the remaining four values and sets them as inherited base
 * login fields through BaseLoginViewModel_MembersInjector. Unlike the password view model factory,
 * it takes no empty data use case. Every get call builds a new view model, and create or
 * createFromJavaxProviders build the factory itself.
 */
package com.welvidor.ivp.login.phone;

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

/**
 * Records the DefaultPrefs qualifier, which belongs to one of the dependencies this factory
 * requests.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class PhoneLoginViewModel_Factory implements Factory<PhoneLoginViewModel> {
  /**
   * The first three provider fields feed the constructor, and the last four feed member injection.
   */
  public final Provider<PartitionManager> partitionManagerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without invoking them; dependencies are created only when get runs.
   */
  public PhoneLoginViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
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
  public PhoneLoginViewModel get() {
    // The three arguments must follow the constructor's parameter order; every provider is asked
    // for a value on each get call.
    PhoneLoginViewModel instance = newInstance(partitionManagerProvider.get(), coroutineScopeProvider.get(), sharedPreferencesProvider.get());
    // Runs after construction, so these base fields are still unset while the constructor runs;
    // changing the order would leave no object to set them on.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Returns a new factory per call from Dagger providers.
   */
  public static PhoneLoginViewModel_Factory create(
      Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new PhoneLoginViewModel_Factory(partitionManagerProvider, coroutineScopeProvider, sharedPreferencesProvider, livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, keeping argument order, then
   * builds the factory as create does.
   */
  public static PhoneLoginViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new PhoneLoginViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Constructs the view model directly, without member injection, so using only this method leaves
   * the four base login fields unset.
   */
  public static PhoneLoginViewModel newInstance(PartitionManager partitionManager,
      CoroutineScope coroutineScope, SharedPreferences sharedPreferences) {
    return new PhoneLoginViewModel(partitionManager, coroutineScope, sharedPreferences);
  }
}
