/*
 * Injects the four fields that QqLoginViewModel inherits from its base login view model into an
 * instance that already exists. The providers are stored at construction, and each is asked for a
 * value only when injectMembers runs, so every injection pulls current results from the providers.
 * Both static factories build the same injector; createFromJavax first wraps javax.inject
 * providers as Dagger providers.
 */
package com.welvidor.ivp.login.login;

import com.google.gson.Gson;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.ivp.login.BaseLoginViewModel_MembersInjector;
import com.welvidor.ivp.login.util.HomeActivityRepository;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QqLoginViewModel_MembersInjector implements MembersInjector<QqLoginViewModel> {
  /**
   * None of these four providers is resolved until injectMembers runs; the constructor only stores
   * them.
   */
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public QqLoginViewModel_MembersInjector(Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Plain factory for when Dagger providers are already at hand; it forwards them in the same
   * order to the constructor.
   */
  public static MembersInjector<QqLoginViewModel> create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new QqLoginViewModel_MembersInjector(livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(QqLoginViewModel instance) {
    // The setters are the base class's injector methods, so the base view model's fields are the
    // ones filled here. Each provider is queried once per injectMembers call.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
  }

  /**
   * Adapter entry point: each javax.inject provider is wrapped by Providers.asDaggerProvider
   * before it reaches the same constructor that create uses.
   */
  public static MembersInjector<QqLoginViewModel> createFromJavax(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new QqLoginViewModel_MembersInjector(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }
}
