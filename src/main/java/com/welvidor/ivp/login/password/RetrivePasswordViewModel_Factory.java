/*
 * Builds RetrivePasswordViewModel instances for Dagger in two phases. The constructor only stores
 * eight providers. Each get call pulls four of them into the view model constructor through
 * newInstance, then pulls the other four and hands them to BaseLoginViewModel_MembersInjector to
 * set fields inherited from the base login view model. Construction has to come first, because
 * there is no object to set fields on until it exists. The static create and
 * createFromJavaxProviders methods are the two ways a component builds the factory. Nothing is
 * cached here, so every get call yields a new view model.
 */
package com.welvidor.ivp.login.password;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.ivp.login.BaseLoginViewModel_MembersInjector;
import com.welvidor.ivp.login.util.HomeActivityRepository;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the DefaultPrefs qualifier, which marks one of the dependencies this factory asks for.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class RetrivePasswordViewModel_Factory implements Factory<RetrivePasswordViewModel> {
  /**
   * The first four provider fields feed the constructor in this order, and the last four feed
   * member injection; keep them aligned with newInstance and the injector calls.
   */
  public final Provider<PartitionManager> partitionManagerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public RetrivePasswordViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrivePasswordViewModel get() {
    // Each provider's get is invoked here, at build time; the four values must match the view
    // model constructor's parameter order: partition manager, coroutine scope, shared preferences,
    // then empty data use case.
    RetrivePasswordViewModel instance = newInstance(partitionManagerProvider.get(), coroutineScopeProvider.get(), sharedPreferencesProvider.get(), emptyDataUseCaseProvider.get());
    // Member injection runs only after the constructor returns, so these four fields are still
    // unset while any constructor code runs. The setters come from the base login injector because
    // the fields belong to that base type.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Returns a fresh factory on each call; this is the path used when the component already holds
   * Dagger providers.
   */
  public static RetrivePasswordViewModel_Factory create(
      Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new RetrivePasswordViewModel_Factory(partitionManagerProvider, coroutineScopeProvider, sharedPreferencesProvider, emptyDataUseCaseProvider, livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the same argument
   * order, then builds the factory exactly as create does.
   */
  public static RetrivePasswordViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new RetrivePasswordViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Calls the constructor with values that are already resolved and skips member injection, so a
   * view model obtained only through this method has its four base login fields unset.
   */
  public static RetrivePasswordViewModel newInstance(PartitionManager partitionManager,
      CoroutineScope coroutineScope, SharedPreferences sharedPreferences,
      EmptyDataUseCase emptyDataUseCase) {
    return new RetrivePasswordViewModel(partitionManager, coroutineScope, sharedPreferences, emptyDataUseCase);
  }
}
