/*
 * Builds NorsatiaAudienceViewModel instances for Dagger from a SavedStateHandle and a
 * WebAudienceListUseCase. The constructor or one of the create methods stores two providers. get()
 * asks each provider for a value on every call and passes both to newInstance(), the one place
 * here that calls the view model's constructor.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.WebAudienceListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorsatiaAudienceViewModel_Factory implements Factory<NorsatiaAudienceViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider;

  public NorsatiaAudienceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.webAudienceListUseCaseProvider = webAudienceListUseCaseProvider;
  }

  @Override
  public NorsatiaAudienceViewModel get() {
    // No value is cached, so each get() yields a new view model built from whatever the two
    // providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), webAudienceListUseCaseProvider.get());
  }

  public static NorsatiaAudienceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider) {
    return new NorsatiaAudienceViewModel_Factory(savedStateHandleProvider, webAudienceListUseCaseProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
   * fields share one provider type with the create path.
   */
  public static NorsatiaAudienceViewModel_Factory createWithProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<WebAudienceListUseCase> webAudienceListUseCaseProvider) {
    return new NorsatiaAudienceViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(webAudienceListUseCaseProvider));
  }

  /**
   * Static, so a caller holding both values can construct the view model without a factory
   * instance.
   */
  public static NorsatiaAudienceViewModel newInstance(SavedStateHandle savedStateHandle,
      WebAudienceListUseCase webAudienceListUseCase) {
    return new NorsatiaAudienceViewModel(savedStateHandle, webAudienceListUseCase);
  }
}
