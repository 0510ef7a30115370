/*
 * Dagger factory for FireMissionViewModel. It holds one provider per constructor argument and, on
 * get, pulls one value from each and passes them to the view model constructor. Two create
 * overloads accept either Dagger or javax.inject providers; the javax versions are adapted first.
 * The view model gets the concrete FireMissionRepositoryImpl, not the abstract
 * FireMissionRepository type.
 */
package com.welvidor.natives.ivp.mission.firerank;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FireMissionViewModel_Factory implements Factory<FireMissionViewModel> {
  // The provider fields correspond one to one and in order to the parameters of newInstance and
  // the FireMissionViewModel constructor.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FireMissionRepositoryImpl> repositoryProvider;

  public final Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public FireMissionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FireMissionRepositoryImpl> repositoryProvider,
      Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.hostCollectFireWoodUseCaseProvider = hostCollectFireWoodUseCaseProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public FireMissionViewModel get() {
    // Queries the four providers left to right on every call and builds a new view model each
    // time. Any caching happens in the view model store that calls this, not here.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), hostCollectFireWoodUseCaseProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static FireMissionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FireMissionRepositoryImpl> repositoryProvider,
      Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new FireMissionViewModel_Factory(savedStateHandleProvider, repositoryProvider, hostCollectFireWoodUseCaseProvider, simpleResultUseCaseProvider);
  }

  // Adapts each javax.inject provider separately with Providers.asDaggerProvider, so mixed
  // provider kinds cannot be passed.
  public static FireMissionViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FireMissionRepositoryImpl> repositoryProvider,
      javax.inject.Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new FireMissionViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(hostCollectFireWoodUseCaseProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  // Keeps the argument order of the FireMissionViewModel constructor; reordering parameters here
  // without matching get would pass values to the wrong slots.
  public static FireMissionViewModel newInstance(SavedStateHandle savedStateHandle,
      FireMissionRepositoryImpl repository, HostCollectFireWoodUseCase hostCollectFireWoodUseCase,
      SimpleResultUseCase simpleResultUseCase) {
    return new FireMissionViewModel(savedStateHandle, repository, hostCollectFireWoodUseCase, simpleResultUseCase);
  }
}
