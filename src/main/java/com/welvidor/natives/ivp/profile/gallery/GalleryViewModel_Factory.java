/*
 * Builds GalleryViewModel instances for Dagger. Each get call pulls a SavedStateHandle and an
 * EmptyDataUseCase from the two providers and passes them to newInstance, which calls the
 * constructor directly. The static create methods only wrap the providers, and the javax variant
 * first adapts javax.inject providers to Dagger's Provider type.
 */
package com.welvidor.natives.ivp.profile.gallery;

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
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public GalleryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The providers are read again on every call, so each get builds a new view model from
    // whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new GalleryViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static GalleryViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Both javax providers are wrapped by Providers.asDaggerProvider so one constructor serves
    // both provider types.
    return new GalleryViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static GalleryViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    return new GalleryViewModel(savedStateHandle, emptyDataUseCase);
  }
}
