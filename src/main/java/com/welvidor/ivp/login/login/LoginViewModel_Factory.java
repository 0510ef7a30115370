/*
 * Builds LoginViewModel instances for Dagger in two phases. First it calls the constructor with
 * the partition manager, coroutine scope and shared preferences. Then it injects four fields
 * declared by the base login view model through BaseLoginViewModel_MembersInjector. Each get()
 * call creates a new view model and asks all seven providers for a value, so any sharing comes
 * from how those bindings are scoped. create and createFromJavaxProvider are the two ways to build
 * the factory; newInstance is only the constructor call.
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
@QualifierMetadata({"com.welvidor.ivp.core.di.DefaultPrefs"})
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
   // Providers are held, not values, so nothing is resolved until get() runs; the first three feed
   // the constructor and the last four feed base-class fields.
   public final Provider<PartitionManager> partitionManagerProvider;

   public final Provider<CoroutineScope> coroutineScopeProvider;

   public final Provider<SharedPreferences> sharedPreferencesProvider;

   public final Provider<LivePlayerConfig> livePlayerConfigProvider;

   public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

   public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

   public final Provider<Gson> gsonProvider;

   public LoginViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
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
   public LoginViewModel get() {
      // Constructor arguments come first because the base-class fields can only be set on an
      // object that already exists.
      LoginViewModel instance = newInstance(this.partitionManagerProvider.get(), this.coroutineScopeProvider.get(), this.sharedPreferencesProvider.get());
      // These four setters must all run before the instance is returned. Skipping one leaves that
      // base-class field at its default when the view model is first used.
      BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, this.livePlayerConfigProvider.get());
      BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, this.loggedInUserRepositoryProvider.get());
      BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, this.homeActivityRepositoryProvider.get());
      BaseLoginViewModel_MembersInjector.injectGson(instance, this.gsonProvider.get());
      return instance;
   }

   // Argument order must match the constructor exactly: constructor providers first, then the four
   // field providers.
   public static LoginViewModel_Factory create(Provider<PartitionManager> partitionManagerProvider,
                                               Provider<CoroutineScope> coroutineScopeProvider,
                                               Provider<SharedPreferences> sharedPreferencesProvider,
                                               Provider<LivePlayerConfig> livePlayerConfigProvider,
                                               Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
                                               Provider<HomeActivityRepository> homeActivityRepositoryProvider,
                                               Provider<Gson> gsonProvider) {
      return new LoginViewModel_Factory(partitionManagerProvider, coroutineScopeProvider, sharedPreferencesProvider, livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
   }

   public static LoginViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
      // Each javax provider is wrapped one by one, keeping the same order as the plain create
      // method.
      return new LoginViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
   }

   // Only the constructor call; a caller using this alone gets a view model whose four base-class
   // fields have not been set.
   public static LoginViewModel newInstance(PartitionManager partitionManager,
                                            CoroutineScope coroutineScope,
                                            SharedPreferences sharedPreferences) {
      return new LoginViewModel(partitionManager, coroutineScope, sharedPreferences);
   }
}
