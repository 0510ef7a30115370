/*
 * Creates FirstChargeViewModel from a SavedStateHandle and an EmptyDataUseCase, both taken from
 * providers at the moment get is called. newInstance is the plain constructor call, shared by get
 * and by callers that already hold both values. create and createFromJavaxProviders build the
 * factory from Dagger or javax.inject providers; the latter adapts each one through
 * Providers.asDaggerProvider. FirstChargeViewModel_HiltModules binds the result into the
 * view-model map.
 */
package com.welvidor.natives.ivp.common.fragment;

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
public final class FirstChargeViewModel_Factory implements Factory<FirstChargeViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FirstChargeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FirstChargeViewModel get() {
    // Both providers are read on each call, so every get builds a new view model; keeping one per
    // screen is left to the view-model store.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static FirstChargeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FirstChargeViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static FirstChargeViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FirstChargeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FirstChargeViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    return new FirstChargeViewModel(savedStateHandle, emptyDataUseCase);
  }
}
