/*
 * Builds FamilyMallViewModel instances for Dagger from two providers, one for a SavedStateHandle
 * and one for an EmptyDataUseCase. get() draws one value from each and hands both to newInstance,
 * which passes them to the constructor in that order. create takes Dagger providers directly,
 * while createFromJavax first wraps each javax.inject.Provider. Nothing is cached, so each get()
 * builds a new view model.
 */
package com.welvidor.natives.ivp.family;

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
public final class FamilyMallViewModel_Factory implements Factory<FamilyMallViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FamilyMallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FamilyMallViewModel get() {
    // Both providers are read on every call, saved state first and then the use case; neither
    // value is kept, so each view model receives whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static FamilyMallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FamilyMallViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static FamilyMallViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FamilyMallViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FamilyMallViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    return new FamilyMallViewModel(savedStateHandle, emptyDataUseCase);
  }
}
