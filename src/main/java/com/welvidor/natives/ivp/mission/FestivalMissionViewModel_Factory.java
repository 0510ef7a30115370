/*
 * Builds FestivalMissionViewModel instances for Dagger. The factory holds two providers, and each
 * get call takes a SavedStateHandle and an EmptyDataUseCase from them and passes both to
 * newInstance, which runs the constructor. The static create and createFromJavax methods both
 * construct the factory; createFromJavax first adapts javax providers.
 */
package com.welvidor.natives.ivp.mission;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FestivalMissionViewModel_Factory implements Factory<FestivalMissionViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FestivalMissionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FestivalMissionViewModel get() {
    // The providers are read on every call, so each get returns a new view model built from
    // whatever the providers currently supply.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static FestivalMissionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FestivalMissionViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static FestivalMissionViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Wraps each javax provider as a Dagger provider, so both creation paths end up with the same
    // field types.
    return new FestivalMissionViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FestivalMissionViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    return new FestivalMissionViewModel(savedStateHandle, emptyDataUseCase);
  }
}
