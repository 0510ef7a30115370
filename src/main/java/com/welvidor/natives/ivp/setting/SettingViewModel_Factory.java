/*
 * Builds SettingViewModel instances for Dagger from five providers: shared preferences, the
 * logged-in user repository, and the user-info, version-query and empty-data use cases. The
 * constructor only stores the providers. get() pulls one value from each provider and passes them
 * to newInstance, which calls the view model constructor. create and createFromJavaxProviders are
 * the two static builders, and the second adapts javax.inject providers first. The qualifier
 * metadata records that the DefaultPrefs qualifier appears among the injected dependencies.
 */
package com.welvidor.natives.ivp.setting;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until get() runs.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider;

  public final Provider<QueryVersionInfoUseCase> versionUseCaseProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  /**
   * Stores each provider unchanged; no provider is called here.
   */
  public SettingViewModel_Factory(Provider<SharedPreferences> spProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider,
      Provider<QueryVersionInfoUseCase> versionUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.sharedPreferencesProvider = spProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.modifyUserInfoUseCaseProvider = modifyUserInfoUseCaseProvider;
    this.versionUseCaseProvider = versionUseCaseProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // Calls every provider once per invocation, left to right. Whether two view models share a
    // dependency instance depends on each provider's own scoping.
    return newInstance(sharedPreferencesProvider.get(), loggedInUserRepositoryProvider.get(), modifyUserInfoUseCaseProvider.get(), versionUseCaseProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SharedPreferences> spProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider,
      Provider<QueryVersionInfoUseCase> versionUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Static builder that passes the providers straight to the constructor.
    return new SettingViewModel_Factory(spProvider, loggedInUserRepositoryProvider, modifyUserInfoUseCaseProvider, versionUseCaseProvider, emptyDataUseCaseProvider);
  }

  public static SettingViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider,
      javax.inject.Provider<QueryVersionInfoUseCase> versionUseCaseProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider, so the stored fields
    // are always Dagger's Provider type.
    return new SettingViewModel_Factory(Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(modifyUserInfoUseCaseProvider), Providers.asDaggerProvider(versionUseCaseProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static SettingViewModel newInstance(SharedPreferences sp,
      LoggedInUserRepository loggedInUserRepository, ModifyUserInfoUseCase modifyUserInfoUseCase,
      QueryVersionInfoUseCase versionUseCase, EmptyDataUseCase emptyDataUseCase) {
    // Provider-free construction path for callers that already hold all five dependencies; the
    // argument order follows SettingViewModel's constructor.
    return new SettingViewModel(sp, loggedInUserRepository, modifyUserInfoUseCase, versionUseCase, emptyDataUseCase);
  }
}
