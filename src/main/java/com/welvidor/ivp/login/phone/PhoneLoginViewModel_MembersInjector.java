/*
 * Sets the four inherited base login fields on an existing PhoneLoginViewModel. Each injectMembers
 * call pulls one value from each stored provider and passes it to
 * BaseLoginViewModel_MembersInjector, which mirrors the second half of the view model factory's
 * get. create takes Dagger providers, while createFromJavaxProviders wraps javax.inject providers
 * first.
 */
package com.welvidor.ivp.login.phone;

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
public final class PhoneLoginViewModel_MembersInjector implements MembersInjector<PhoneLoginViewModel> {
  /**
   * Each provider backs one base login field and must stay matched to its setter call in
   * injectMembers.
   */
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Stores providers only; nothing is resolved until injectMembers runs.
   */
  public PhoneLoginViewModel_MembersInjector(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns a new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<PhoneLoginViewModel> create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new PhoneLoginViewModel_MembersInjector(livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
  }

  /**
   * Wraps every javax.inject provider through Providers.asDaggerProvider, in order, before
   * building the injector.
   */
  public static MembersInjector<PhoneLoginViewModel> createFromJavaxProviders(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new PhoneLoginViewModel_MembersInjector(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Every call asks all four providers for values again, so repeated injection overwrites the
   * fields with the results of the new get calls.
   */
  @Override
  public void injectMembers(PhoneLoginViewModel instance) {
    // These setters come from the base login injector, which the password view model's injector
    // also uses, so the base fields are shared by both view models.
    BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, livePlayerConfigProvider.get());
    BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, loggedInUserRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
    BaseLoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
