/*
 * Builds GameRealNameAuthViewModel instances for Dagger. The factory holds one provider per
 * constructor argument, and each get() call pulls a value from both providers and passes them to
 * newInstance. The two create overloads differ only in provider type, and the javax.inject form is
 * adapted to Dagger's own Provider first.
 */
package com.welvidor.natives.ivp.game.auth;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GameRealNameAuthViewModel_Factory implements Factory<GameRealNameAuthViewModel> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public GameRealNameAuthViewModel_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.appScopeProvider = appScopeProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public GameRealNameAuthViewModel get() {
    // Both providers are queried on every call, so whether the coroutine scope and repository are
    // shared or fresh is decided by their bindings, not here.
    return newInstance(appScopeProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static GameRealNameAuthViewModel_Factory create(
      Provider<CoroutineScope> appScopeProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new GameRealNameAuthViewModel_Factory(appScopeProvider, loggedInUserRepositoryProvider);
  }

  public static GameRealNameAuthViewModel_Factory create(
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider, so both overloads end in the
    // same constructor.
    return new GameRealNameAuthViewModel_Factory(Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider));
  }

  // Arguments go to the constructor in the same order: app scope first, then the repository.
  public static GameRealNameAuthViewModel newInstance(CoroutineScope appScope,
      LoggedInUserRepository loggedInUserRepository) {
    return new GameRealNameAuthViewModel(appScope, loggedInUserRepository);
  }
}
