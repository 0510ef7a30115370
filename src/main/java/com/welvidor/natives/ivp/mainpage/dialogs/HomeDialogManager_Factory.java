/*
 * Dagger factory for HomeDialogManager: it holds providers for two SharedPreferences, a
 * SignInRepository and a HomeActivityRepository. get resolves all four and passes them to
 * newInstance, which calls the constructor. create and createFromJavax build the factory from
 * Dagger or javax providers, and newInstance can also be called directly with ready values.
 */
package com.welvidor.natives.ivp.mainpage.dialogs;

import android.content.SharedPreferences;

import com.welvidor.ivp.login.util.HomeActivityRepository;
import com.welvidor.natives.ivp.mainpage.signin.SignInRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope recorded here is applied by the component that wraps this factory; get
 * itself builds a new manager on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.welvidor.ivp.core.di.DefaultPrefs", "com.welvidor.ivp.core.di.AppConfigPrefs"})
@DaggerGenerated
public final class HomeDialogManager_Factory implements Factory<HomeDialogManager> {
  // spProvider and configSpProvider have the same type and are told apart only by the qualifiers
  // listed above, so swapping them would compile but hand the manager the wrong preferences.
  public final Provider<SharedPreferences> spProvider;

  public final Provider<SharedPreferences> configSpProvider;

  public final Provider<SignInRepository> signInRepositoryProvider;

  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public HomeDialogManager_Factory(Provider<SharedPreferences> spProvider,
      Provider<SharedPreferences> configSpProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider) {
    this.spProvider = spProvider;
    this.configSpProvider = configSpProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
  }

  @Override
  public HomeDialogManager get() {
    // Arguments are fetched in constructor order: sp, configSp, signInRepository,
    // homeActivityRepository.
    return newInstance(spProvider.get(), configSpProvider.get(), signInRepositoryProvider.get(), homeActivityRepositoryProvider.get());
  }

  public static HomeDialogManager_Factory create(Provider<SharedPreferences> spProvider,
      Provider<SharedPreferences> configSpProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<HomeActivityRepository> homeActivityRepositoryProvider) {
    return new HomeDialogManager_Factory(spProvider, configSpProvider, signInRepositoryProvider, homeActivityRepositoryProvider);
  }

  public static HomeDialogManager_Factory createFromJavax(
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<SharedPreferences> configSpProvider,
      javax.inject.Provider<SignInRepository> signInRepositoryProvider,
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider) {
    // Each javax provider is wrapped by Providers.asDaggerProvider before it reaches the
    // constructor.
    return new HomeDialogManager_Factory(Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(configSpProvider), Providers.asDaggerProvider(signInRepositoryProvider), Providers.asDaggerProvider(homeActivityRepositoryProvider));
  }

  public static HomeDialogManager newInstance(SharedPreferences sp, SharedPreferences configSp,
      SignInRepository signInRepository, HomeActivityRepository homeActivityRepository) {
    return new HomeDialogManager(sp, configSp, signInRepository, homeActivityRepository);
  }
}
