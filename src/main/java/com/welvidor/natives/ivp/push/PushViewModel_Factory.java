/*
 * Builds PushViewModel instances from two providers, one for the EmptyDataUseCase and one for the
 * CoroutineScope. The constructor is private, so instances come only from create(); get() asks
 * both providers for a value on every call and passes them to newInstance, which calls the
 * PushViewModel constructor directly.
 */
package com.welvidor.natives.ivp.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushViewModel_Factory implements Factory<PushViewModel> {
  private final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private PushViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public PushViewModel get() {
    // Provider order must match the PushViewModel constructor: use case first, scope second.
    return newInstance(emptyDataUseCaseProvider.get(), appScopeProvider.get());
  }

  public static PushViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new PushViewModel_Factory(emptyDataUseCaseProvider, appScopeProvider);
  }

  public static PushViewModel newInstance(EmptyDataUseCase emptyDataUseCase,
      CoroutineScope appScope) {
    return new PushViewModel(emptyDataUseCase, appScope);
  }
}
