/*
 * Fills in the four base login view model fields of a ThirdPartyViewModel that already exists.
 * Each provider is stored at construction and read only inside injectMembers, so every injection
 * asks the providers again rather than reusing earlier values. It makes the same four setter
 * calls, in the same order, as ThirdPartyViewModel_Factory.get, but it constructs nothing itself.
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
public final class ThirdPartyViewModel_MembersInjector implements MembersInjector<ThirdPartyViewModel> {
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public ThirdPartyViewModel_MembersInjector(Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Forwards the Dagger providers straight to the constructor; nothing is resolved at this point.
   */
  public static MembersInjector<ThirdPartyViewModel> create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ThirdPartyViewModel_MembersInjector(livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ThirdPartyViewModel instance) {
    // The order matches the factory: player config, logged-in user repository, home activity
    // repository, then Gson. Each setter belongs to the base class injector.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
  }

  /**
   * Wraps every javax.inject provider with Providers.asDaggerProvider, then builds the same
   * injector that create builds.
   */
  public static MembersInjector<ThirdPartyViewModel> createFromJavax(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ThirdPartyViewModel_MembersInjector(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }
}
