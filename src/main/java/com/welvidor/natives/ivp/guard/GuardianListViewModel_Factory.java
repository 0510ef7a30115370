/*
 * Builds GuardianListViewModel instances for Dagger. The constructor stores five providers, and
 * each get() pulls one value from every provider and passes them in constructor order to
 * newInstance. create takes Dagger providers as they are, while createWithProviders first adapts
 * javax.inject providers with Providers.asDaggerProvider, so both paths end in the same kind of
 * factory. The factory keeps no view model, so every get() builds a new one and queries each
 * provider again.
 */
package com.welvidor.natives.ivp.guard;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.FollowUseCase;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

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
    "KotlinInternalInJava"
})
public final class GuardianListViewModel_Factory implements Factory<GuardianListViewModel> {
  // Source of the SavedStateHandle passed first to the view model; each of the other provider
  // fields likewise feeds one constructor argument.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<GuardianListUseCase> guardianListUseCaseProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public GuardianListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GuardianListUseCase> guardianListUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<FollowUseCase> followUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.guardianListUseCaseProvider = guardianListUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public GuardianListViewModel get() {
    // The providers are queried in argument order on every call; whether two view models share a
    // dependency depends on whether that provider returns the same object each time.
    return newInstance(savedStateHandleProvider.get(), guardianListUseCaseProvider.get(), appScopeProvider.get(), followUseCaseProvider.get(), simpleResultUseCaseProvider.get());
  }

  // Static entry point with the same effect as the constructor.
  public static GuardianListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GuardianListUseCase> guardianListUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<FollowUseCase> followUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new GuardianListViewModel_Factory(savedStateHandleProvider, guardianListUseCaseProvider, appScopeProvider, followUseCaseProvider, simpleResultUseCaseProvider);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static GuardianListViewModel_Factory createWithProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GuardianListUseCase> guardianListUseCaseProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Each javax.inject provider is adapted on its own, so the result behaves like a factory built
    // by create from Dagger providers.
    return new GuardianListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(guardianListUseCaseProvider), Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(followUseCaseProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  // Lets callers that already hold the five values build the view model without going through
  // providers.
  public static GuardianListViewModel newInstance(SavedStateHandle savedStateHandle,
      GuardianListUseCase guardianListUseCase, CoroutineScope appScope,
      FollowUseCase followUseCase, SimpleResultUseCase simpleResultUseCase) {
    return new GuardianListViewModel(savedStateHandle, guardianListUseCase, appScope, followUseCase, simpleResultUseCase);
  }
}
