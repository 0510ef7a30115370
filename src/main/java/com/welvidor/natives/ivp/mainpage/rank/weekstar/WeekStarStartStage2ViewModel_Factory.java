/*
 * Builds WeekStarStartStage2ViewModel instances from two providers, one for a SavedStateHandle and
 * one for an EmptyDataUseCase. Each get call asks both providers again and calls the constructor,
 * so nothing is cached here. The static create methods build factories, one of them adapting
 * javax.inject providers.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeekStarStartStage2ViewModel_Factory implements Factory<WeekStarStartStage2ViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public WeekStarStartStage2ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public WeekStarStartStage2ViewModel get() {
    // Dependencies are fetched in constructor order, SavedStateHandle first, and a new ViewModel
    // is built on every call.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static WeekStarStartStage2ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new WeekStarStartStage2ViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static WeekStarStartStage2ViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Converts the javax.inject providers into Dagger providers before constructing the factory.
    return new WeekStarStartStage2ViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Calls the constructor directly with the given arguments and does no checks of its own.
   */
  public static WeekStarStartStage2ViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    return new WeekStarStartStage2ViewModel(savedStateHandle, emptyDataUseCase);
  }
}
