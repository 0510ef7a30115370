/*
 * Builds FamilyDetailViewModel instances from a SavedStateHandle and an EmptyDataUseCase. Both
 * providers are stored at construction. Each get() resolves both and passes them to newInstance,
 * the single place the constructor is called, so any change to the view model's constructor must
 * be mirrored there. Because no scope is recorded, every get() returns a new view model.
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
public final class FamilyDetailViewModel_Factory implements Factory<FamilyDetailViewModel> {
  /**
   * Resolved on each get(), so every view model receives whatever handle the provider returns at
   * that time.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FamilyDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FamilyDetailViewModel get() {
    // The arguments follow the view model constructor's order: handle first, use case second.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static FamilyDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FamilyDetailViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static FamilyDetailViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Wraps both javax.inject providers in the same order, so the stored fields are always Dagger
    // Provider objects.
    return new FamilyDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FamilyDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    // Unlike the module factories, no null check is applied here, since a constructor call cannot
    // return null.
    return new FamilyDetailViewModel(savedStateHandle, emptyDataUseCase);
  }
}
