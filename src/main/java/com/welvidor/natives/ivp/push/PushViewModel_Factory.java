package com.welvidor.natives.ivp.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import scope.ApplicationScope;

import app.coroutine.util.ResultLoader;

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
  private final Provider2<ResultLoader> emptyDataUseCaseProvider;

  private final Provider2<ApplicationScope> appScopeProvider;

  private PushViewModel_Factory(Provider2<ResultLoader> emptyDataUseCaseProvider,
      Provider2<ApplicationScope> appScopeProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public PushViewModel get() {
    return newInstance(emptyDataUseCaseProvider.get(), appScopeProvider.get());
  }

  public static PushViewModel_Factory create(
      Provider2<ResultLoader> emptyDataUseCaseProvider,
      Provider2<ApplicationScope> appScopeProvider) {
    return new PushViewModel_Factory(emptyDataUseCaseProvider, appScopeProvider);
  }

  // Static so the component can build the view model directly without a factory instance.
  public static PushViewModel newInstance(ResultLoader emptyDataUseCase,
      ApplicationScope appScope) {
    return new PushViewModel(emptyDataUseCase, appScope);
  }
}
