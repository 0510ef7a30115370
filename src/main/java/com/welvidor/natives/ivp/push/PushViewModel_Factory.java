package com.welvidor.natives.ivp.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import provider.Provider2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushViewModel_Factory implements Provider2<PushViewModel> {
  // Dagger factory that creates a new PushViewModel on every get(), taking fresh values from both
  // providers each time.
  private final Provider2<EmptyDataUseCase> emptyDataUseCaseProvider;

  private final Provider2<CoroutineScope> appScopeProvider;

  private PushViewModel_Factory(Provider2<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider2<CoroutineScope> appScopeProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public PushViewModel get() {
    return newInstance(emptyDataUseCaseProvider.get(), appScopeProvider.get());
  }

  public static PushViewModel_Factory create(
      Provider2<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider2<CoroutineScope> appScopeProvider) {
    return new PushViewModel_Factory(emptyDataUseCaseProvider, appScopeProvider);
  }

  // Static so the component can build the view model directly without a factory instance.
  public static PushViewModel newInstance(EmptyDataUseCase emptyDataUseCase,
      CoroutineScope appScope) {
    return new PushViewModel(emptyDataUseCase, appScope);
  }
}
