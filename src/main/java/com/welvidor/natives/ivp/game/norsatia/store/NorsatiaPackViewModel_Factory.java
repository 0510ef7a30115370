/*
 * Builds NorsatiaPackViewModel instances for Dagger from a SavedStateHandle and a
 * NorsatiaGiftExchangeUseCase. The constructor or one of the create methods stores two providers.
 * get() asks each provider for a value on every call and passes both to newInstance(), the one
 * place here that calls the view model's constructor.
 */
package com.welvidor.natives.ivp.game.norsatia.store;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaGiftExchangeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorsatiaPackViewModel_Factory implements Factory<NorsatiaPackViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider;

  public NorsatiaPackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.giftExchangeUseCaseProvider = giftExchangeUseCaseProvider;
  }

  @Override
  public NorsatiaPackViewModel get() {
    // Nothing is cached here, so each get() returns a new view model built from whatever the
    // providers supply at that moment.
    return newInstance(savedStateHandleProvider.get(), giftExchangeUseCaseProvider.get());
  }

  public static NorsatiaPackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider) {
    return new NorsatiaPackViewModel_Factory(savedStateHandleProvider, giftExchangeUseCaseProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * storing it.
   */
  public static NorsatiaPackViewModel_Factory createWithProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider) {
    return new NorsatiaPackViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(giftExchangeUseCaseProvider));
  }

  /**
   * Static, so a caller that already holds both values can build the view model without a factory
   * instance.
   */
  public static NorsatiaPackViewModel newInstance(SavedStateHandle savedStateHandle,
      NorsatiaGiftExchangeUseCase giftExchangeUseCase) {
    return new NorsatiaPackViewModel(savedStateHandle, giftExchangeUseCase);
  }
}
