/*
 * Builds GameViewModel instances for Dagger from five dependency providers: a SavedStateHandle,
 * the logged-in user repository, a GameRepository, SharedPreferences and a SimpleResultUseCase.
 * The providers are stored once at construction. Every get() pulls a fresh value from each
 * provider and passes them on, so each call yields a new view model. create and
 * createFromJavaxProviders are the two ways to build the factory, and newInstance is the one place
 * the GameViewModel constructor is called.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so nothing caches the view model; the qualifier listed is the DefaultPrefs
 * one that a dependency is requested under.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class GameViewModel_Factory implements Factory<GameViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  /**
   * The parameter names differ from the fields: networkGameRepositoryProvider fills
   * gameRepositoryProvider and spProvider fills sharedPreferencesProvider. The order here matches
   * create and newInstance.
   */
  public GameViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
                               Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
                               Provider<GameRepository> networkGameRepositoryProvider, Provider<SharedPreferences> spProvider,
                               Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.gameRepositoryProvider = networkGameRepositoryProvider;
    this.sharedPreferencesProvider = spProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public GameViewModel get() {
    // Arguments go positionally in GameViewModel's constructor order. All five types differ, so
    // swapping two fails to compile. Through GameModule's binding, the repository passed is a
    // NetworkGameRepository.
    return newInstance(savedStateHandleProvider.get(), loggedInUserRepositoryProvider.get(), gameRepositoryProvider.get(), sharedPreferencesProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static GameViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<GameRepository> networkGameRepositoryProvider, Provider<SharedPreferences> spProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new GameViewModel_Factory(savedStateHandleProvider, loggedInUserRepositoryProvider, networkGameRepositoryProvider, spProvider, simpleResultUseCaseProvider);
  }

  public static GameViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      javax.inject.Provider<GameRepository> networkGameRepositoryProvider,
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that the same
    // constructor can store Dagger Provider fields.
    return new GameViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(loggedInUserRepositoryProvider), Providers.asDaggerProvider(networkGameRepositoryProvider), Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static GameViewModel newInstance(SavedStateHandle savedStateHandle,
      LoggedInUserRepository loggedInUserRepository, GameRepository networkGameRepository,
      SharedPreferences sp, SimpleResultUseCase simpleResultUseCase) {
    // Calls the GameViewModel constructor directly, so it is usable without providers, for example
    // with hand-built dependencies.
    return new GameViewModel(savedStateHandle, loggedInUserRepository, networkGameRepository, sp, simpleResultUseCase);
  }
}
