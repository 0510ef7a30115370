/*
 * Builds a new NorsatiaSealViewModel on each get by taking one value from each of its two
 * providers and passing them to newInstance. create and createJavax only wrap the providers, with
 * createJavax adapting javax.inject types first. Nothing is resolved until get runs.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.SealUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds NorsatiaSealViewModel from a saved state handle and a SealUseCase. The providers decide
 * whether these are shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NorsatiaSealViewModel_Factory implements Factory<NorsatiaSealViewModel> {
  // Kept for the factory's lifetime and queried again on every get.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SealUseCase> sealUseCaseProvider;

  public NorsatiaSealViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SealUseCase> sealUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sealUseCaseProvider = sealUseCaseProvider;
  }

  @Override
  public NorsatiaSealViewModel get() {
    // The handle is fetched before the use case. If either provider throws, no view model is
    // created.
    return newInstance(savedStateHandleProvider.get(), sealUseCaseProvider.get());
  }

  // Unlike the KeyModule factories, this returns a new factory on each call, because it carries
  // providers.
  public static NorsatiaSealViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SealUseCase> sealUseCaseProvider) {
    return new NorsatiaSealViewModel_Factory(savedStateHandleProvider, sealUseCaseProvider);
  }

  public static NorsatiaSealViewModel_Factory createJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SealUseCase> sealUseCaseProvider) {
    // Adapting here lets one constructor serve both provider types.
    return new NorsatiaSealViewModel_Factory(Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider), Providers.<SealUseCase>asDaggerProvider(sealUseCaseProvider));
  }

  // Calls the constructor directly with no provider lookup; the argument order must match
  // NorsatiaSealViewModel's constructor.
  public static NorsatiaSealViewModel newInstance(SavedStateHandle savedStateHandle,
      SealUseCase sealUseCase) {
    return new NorsatiaSealViewModel(savedStateHandle, sealUseCase);
  }
}
