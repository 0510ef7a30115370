/*
 * Fills the four injected fields of an already built BaseLoginViewModel: the live-player config,
 * logged-in user repository, home activity repository and Gson. injectMembers takes one value from
 * each stored provider and hands it to a static setter. BaseLoginViewModel_Factory.get() calls
 * these same setters right after construction, so both paths share one assignment per field. Each
 * InjectedFieldSignature string names the exact target field. The setters write those fields
 * directly, so the fields must stay accessible from this class.
 */
package com.welvidor.ivp.login;

import com.google.gson.Gson;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.ivp.login.util.HomeActivityRepository;
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseLoginViewModel_MembersInjector implements MembersInjector<BaseLoginViewModel> {
  /**
   * Providers are stored and read again on every injectMembers call, never cached as values here.
   */
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public BaseLoginViewModel_MembersInjector(Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider, Provider<Gson> gsonProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds an injector from Dagger providers. Parameter order must match the constructor's.
   */
  public static MembersInjector<BaseLoginViewModel> create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new BaseLoginViewModel_MembersInjector(livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the same
   * injector as create.
   */
  public static MembersInjector<BaseLoginViewModel> createWithJavaxProviders(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new BaseLoginViewModel_MembersInjector(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(BaseLoginViewModel instance) {
    // Each provider's get() is called once per call, in this fixed order. A provider that throws
    // leaves the later fields unset.
    injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * A static setter, so the factory can inject fields without creating an injector instance.
   */
  @InjectedFieldSignature("com.welvidor.ivp.login.BaseLoginViewModel.livePlayerConfig")
  public static void injectLivePlayerConfig(BaseLoginViewModel instance,
      LivePlayerConfig livePlayerConfig) {
    // A plain assignment: calling this again replaces the earlier value.
    instance.livePlayerConfig = livePlayerConfig;
  }

  @InjectedFieldSignature("com.welvidor.ivp.login.BaseLoginViewModel.loggedInUserRepository")
  public static void injectLoggedInUserRepository(BaseLoginViewModel instance,
      LoggedInUserRepository loggedInUserRepository) {
    instance.loggedInUserRepository = loggedInUserRepository;
  }

  @InjectedFieldSignature("com.welvidor.ivp.login.BaseLoginViewModel.homeActivityRepository")
  public static void injectHomeActivityRepository(BaseLoginViewModel instance,
      HomeActivityRepository homeActivityRepository) {
    instance.homeActivityRepository = homeActivityRepository;
  }

  /**
   * Gson is written last by both injectMembers and the factory.
   */
  @InjectedFieldSignature("com.welvidor.ivp.login.BaseLoginViewModel.gson")
  public static void injectGson(BaseLoginViewModel instance, Gson gson) {
    instance.gson = gson;
  }
}
