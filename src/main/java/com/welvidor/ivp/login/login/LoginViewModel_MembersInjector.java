/*
 * Fills four base-class fields on an existing LoginViewModel: live player config, logged-in user
 * repository, home activity repository and Gson. It asks each provider once and passes the value
 * to BaseLoginViewModel_MembersInjector's setters. These are the same four writes
 * LoginViewModel_Factory.get performs after construction, applied here to an instance built
 * elsewhere. Constructor arguments are not handled here.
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
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
   /**
    * The four providers are kept in the same order as the setter calls in injectMembers, and the
    * constructor and both create methods use that order too.
    */
   public final Provider<LivePlayerConfig> livePlayerConfigProvider;

   public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

   public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

   public final Provider<Gson> gsonProvider;

   public LoginViewModel_MembersInjector(Provider<LivePlayerConfig> livePlayerConfigProvider,
                                         Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
                                         Provider<HomeActivityRepository> homeActivityRepositoryProvider,
                                         Provider<Gson> gsonProvider) {
      this.livePlayerConfigProvider = livePlayerConfigProvider;
      this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
      this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
      this.gsonProvider = gsonProvider;
   }

   /**
    * Plain factory method. Callers must pass providers in this exact order, since all four are
    * typed differently only by their generic parameter.
    */
   public static MembersInjector<LoginViewModel> create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
      return new LoginViewModel_MembersInjector(livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
   }

   /**
    * Wraps each javax.inject provider into Dagger's type, keeping the same argument order as
    * create.
    */
   public static MembersInjector<LoginViewModel> createFromJavaxProvider(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
      return new LoginViewModel_MembersInjector(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
   }

   @Override
   public void injectMembers(LoginViewModel instance) {
      // Each injectMembers call asks every provider again, so injecting one instance twice can
      // replace its fields with different objects when a binding is unscoped.
      BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, this.livePlayerConfigProvider.get());
      BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, this.loggedInUserRepositoryProvider.get());
      BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, this.homeActivityRepositoryProvider.get());
      BaseLoginViewModel_MembersInjector.injectGson(instance, this.gsonProvider.get());
   }
}
