/*
 * Builds SplashViewModel instances for Dagger from eight providers. These cover partitioning, an
 * app coroutine scope, IP configuration, shared preferences, a Context, the network splash data
 * source, version queries and an ObjectBox BoxStore. The constructor only stores the providers.
 * get() resolves each provider once and forwards the values to newInstance, which calls the view
 * model constructor in the same order. The qualifier metadata lists AppConfigPrefs and
 * ApplicationContext as qualifiers carried by injected dependencies.
 */
package com.welvidor.natives.ivp.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase;
import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.welvidor.ivp.core.di.AppConfigPrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<IPConfigUseCase> ipConfigUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Context> contextProvider;

  // Typed as the concrete NetSplashDataSource, not the SplashDataSource interface, so rebinding
  // the interface does not change what this factory injects.
  public final Provider<NetSplashDataSource> splashDataSourceProvider;

  public final Provider<QueryVersionInfoUseCase> versionUseCaseProvider;

  public final Provider<BoxStore> boxStoreProvider;

  // Stores the providers only; no dependency is resolved until get().
  public SplashViewModel_Factory(Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<IPConfigUseCase> ipConfigUseCaseProvider,
      Provider<SharedPreferences> spProvider, Provider<Context> contextProvider,
      Provider<NetSplashDataSource> splashDataSourceProvider,
      Provider<QueryVersionInfoUseCase> versionUseCaseProvider,
      Provider<BoxStore> boxStoreProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
    this.appScopeProvider = appScopeProvider;
    this.ipConfigUseCaseProvider = ipConfigUseCaseProvider;
    this.sharedPreferencesProvider = spProvider;
    this.contextProvider = contextProvider;
    this.splashDataSourceProvider = splashDataSourceProvider;
    this.versionUseCaseProvider = versionUseCaseProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call resolves all eight providers left to right and creates a new SplashViewModel. A
    // provider that throws stops construction before the constructor runs.
    return newInstance(partitionManagerProvider.get(), appScopeProvider.get(), ipConfigUseCaseProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), splashDataSourceProvider.get(), versionUseCaseProvider.get(), boxStoreProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<PartitionManager> partitionManagerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<IPConfigUseCase> ipConfigUseCaseProvider,
      Provider<SharedPreferences> spProvider,
      Provider<Context> contextProvider, Provider<NetSplashDataSource> splashDataSourceProvider,
      Provider<QueryVersionInfoUseCase> versionUseCaseProvider,
      Provider<BoxStore> boxStoreProvider) {
    // Static builder that passes the providers through unchanged.
    return new SplashViewModel_Factory(partitionManagerProvider, appScopeProvider, ipConfigUseCaseProvider, spProvider, contextProvider, splashDataSourceProvider, versionUseCaseProvider, boxStoreProvider);
  }

  public static SplashViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<PartitionManager> partitionManagerProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<IPConfigUseCase> ipConfigUseCaseProvider,
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetSplashDataSource> splashDataSourceProvider,
      javax.inject.Provider<QueryVersionInfoUseCase> versionUseCaseProvider,
      javax.inject.Provider<BoxStore> boxStoreProvider) {
    // Every javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored fields
    // stay Dagger's Provider type.
    return new SplashViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(ipConfigUseCaseProvider), Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(splashDataSourceProvider), Providers.asDaggerProvider(versionUseCaseProvider), Providers.asDaggerProvider(boxStoreProvider));
  }

  public static SplashViewModel newInstance(PartitionManager partitionManager,
      CoroutineScope appScope, IPConfigUseCase ipConfigUseCase, SharedPreferences sp,
      Context context, NetSplashDataSource splashDataSource,
      QueryVersionInfoUseCase versionUseCase, BoxStore boxStore) {
    // Provider-free path for callers that already hold all eight dependencies; the argument order
    // matches SplashViewModel's constructor.
    return new SplashViewModel(partitionManager, appScope, ipConfigUseCase, sp, context, splashDataSource, versionUseCase, boxStore);
  }
}
