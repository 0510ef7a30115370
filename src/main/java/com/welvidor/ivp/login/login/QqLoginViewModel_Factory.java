/*
 * Builds QqLoginViewModel instances for Dagger in two phases. First it calls the constructor with
 * the partition manager, coroutine scope, QqLoginPrefs data store and shared preferences. Then it
 * sets four base-class fields through BaseLoginViewModel_MembersInjector. Each get() creates a new
 * view model and asks all eight providers for a value, so sharing comes only from binding scopes.
 * The build steps match LoginViewModel_Factory except for the extra data store argument.
 */
package com.welvidor.ivp.login.login;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import com.google.gson.Gson;
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.ivp.login.BaseLoginViewModel_MembersInjector;
import com.welvidor.ivp.login.util.HomeActivityRepository;
import com.welvidor.natives.ivp.QqLoginPrefs;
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
public final class QqLoginViewModel_Factory implements Factory<QqLoginViewModel> {
   public final Provider<PartitionManager> partitionManagerProvider;

   public final Provider<CoroutineScope> coroutineScopeProvider;

   // The one dependency not taken by LoginViewModel's factory; it is passed third to the
   // constructor, between the coroutine scope and shared preferences.
   public final Provider<DataStore<QqLoginPrefs>> dataStoreProvider;

   public final Provider<SharedPreferences> sharedPreferencesProvider;

   public final Provider<LivePlayerConfig> livePlayerConfigProvider;

   public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

   public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

   public final Provider<Gson> gsonProvider;

   public QqLoginViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<QqLoginPrefs>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider, Provider<Gson> gsonProvider) {
      this.partitionManagerProvider = partitionManagerProvider;
      this.coroutineScopeProvider = coroutineScopeProvider;
      this.dataStoreProvider = dataStoreProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.livePlayerConfigProvider = livePlayerConfigProvider;
      this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
      this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
      this.gsonProvider = gsonProvider;
   }

   @Override
   public QqLoginViewModel get() {
      // Four constructor arguments are resolved in parameter order before any field is set, since
      // the fields need an existing object.
      QqLoginViewModel instance = newInstance(this.partitionManagerProvider.get(), this.coroutineScopeProvider.get(), this.dataStoreProvider.get(), this.sharedPreferencesProvider.get());
      // All four base-class setters must run before the instance is returned. Dropping one leaves
      // that field unset on a view model that is already in use.
      BaseLoginViewModel_MembersInjector.injectLivePlayerConfig(instance, this.livePlayerConfigProvider.get());
      BaseLoginViewModel_MembersInjector.injectLoggedInUserRepository(instance, this.loggedInUserRepositoryProvider.get());
      BaseLoginViewModel_MembersInjector.injectHomeActivityRepository(instance, this.homeActivityRepositoryProvider.get());
      BaseLoginViewModel_MembersInjector.injectGson(instance, this.gsonProvider.get());
      return instance;
   }

   // Argument order must match the constructor: the four constructor providers, then the four
   // field providers.
   public static QqLoginViewModel_Factory create(Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<QqLoginPrefs>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      Provider<Gson> gsonProvider) {
      return new QqLoginViewModel_Factory(partitionManagerProvider, coroutineScopeProvider, dataStoreProvider, sharedPreferencesProvider, livePlayerConfigProvider, loggedInUserRepositoryProvider, homeActivityRepositoryProvider, gsonProvider);
   }

   public static QqLoginViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<DataStore<QqLoginPrefs>> dataStoreProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
      // Each javax provider is wrapped separately, in the same order as create, so both paths
      // build identical factories.
      return new QqLoginViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
   }

   // Only the constructor call; used by itself it yields a view model whose four base-class fields
   // are still unset.
   public static QqLoginViewModel newInstance(PartitionManager partitionManager,
      CoroutineScope coroutineScope, DataStore<QqLoginPrefs> dataStore,
      SharedPreferences sharedPreferences) {
      return new QqLoginViewModel(partitionManager, coroutineScope, dataStore, sharedPreferences);
   }
}
