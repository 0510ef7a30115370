/*
 * Builds MineViewModel instances from two providers, one for a LoggedInUserRepository and one for
 * SharedPreferences. get pulls both values and passes them to newInstance, which calls the
 * constructor. The two static create methods only wrap the providers, adapting javax.inject ones
 * first.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier metadata records
 * DefaultPrefs as the qualifier used by one of the dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<SharedPreferences> spProvider;

  public MineViewModel_Factory(Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<SharedPreferences> spProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public MineViewModel get() {
    // Asks both providers again on each call, so every get returns a new MineViewModel.
    return newInstance(loggedInUserRepositoryProvider.get(), spProvider.get());
  }

  public static MineViewModel_Factory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<SharedPreferences> spProvider) {
    return new MineViewModel_Factory(loggedInUserRepositoryProvider, spProvider);
  }

  public static MineViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<SharedPreferences> spProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider so the regular
    // constructor can take them.
    return new MineViewModel_Factory(Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(spProvider));
  }

  public static MineViewModel newInstance(LoggedInUserRepository loggedInUserRepository,
      SharedPreferences sp) {
    // Lets code that already holds both dependencies build the view model without going through
    // providers.
    return new MineViewModel(loggedInUserRepository, sp);
  }
}
