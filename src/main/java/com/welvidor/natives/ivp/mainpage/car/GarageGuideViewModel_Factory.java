/*
 * Builds GarageGuideViewModel instances for injection from two providers, one per constructor
 * argument. The component obtains the factory through a create overload and then calls get. get
 * resolves both providers and hands the values to newInstance, which calls the constructor.
 * Argument order must match across get, newInstance and the constructor.
 */
package com.welvidor.natives.ivp.mainpage.car;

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
public final class GarageGuideViewModel_Factory implements Factory<GarageGuideViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public GarageGuideViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public GarageGuideViewModel get() {
    // Each call queries both providers again and returns a new view model; no instance is cached
    // here.
    return newInstance(savedStateHandleProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static GarageGuideViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new GarageGuideViewModel_Factory(savedStateHandleProvider, simpleResultUseCaseProvider);
  }

  /**
   * Wraps the javax.inject providers with Providers.asDaggerProvider, so both create overloads
   * store the same provider type.
   */
  public static GarageGuideViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new GarageGuideViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  /**
   * Constructs the view model from ready values without providers; get funnels through here so the
   * constructor call exists only once.
   */
  public static GarageGuideViewModel newInstance(SavedStateHandle savedStateHandle,
      SimpleResultUseCase simpleResultUseCase) {
    return new GarageGuideViewModel(savedStateHandle, simpleResultUseCase);
  }
}
