/*
 * Builds CalraVioViewModel from a SavedStateHandle and a WebAudienceListUseCase, each taken from
 * its own provider at the moment get() runs. create and createFromJavax only store providers.
 * newInstance does the construction and can be called directly with ready values.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata means this factory is unscoped, so every get() builds a new
 * CalraVioViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalraVioViewModel_Factory implements Factory<CalraVioViewModel> {
  /**
   * Queried on every get(), so each ViewModel receives whatever handle this provider returns at
   * that time.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider;

  public CalraVioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.webAudienceListUseCaseProvider = webAudienceListUseCaseProvider;
  }

  @Override
  public CalraVioViewModel get() {
    // Providers are asked in argument order, the saved-state handle first and then the use case.
    return newInstance(savedStateHandleProvider.get(), webAudienceListUseCaseProvider.get());
  }

  public static CalraVioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider) {
    return new CalraVioViewModel_Factory(savedStateHandleProvider, webAudienceListUseCaseProvider);
  }

  public static CalraVioViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, after which the factory behaves as
    // one from create.
    return new CalraVioViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(webAudienceListUseCaseProvider));
  }

  /**
   * Bypasses the providers entirely, so callers supply both dependencies.
   */
  public static CalraVioViewModel newInstance(SavedStateHandle savedStateHandle,
      WebAudienceListUseCase webAudienceListUseCase) {
    return new CalraVioViewModel(savedStateHandle, webAudienceListUseCase);
  }
}
