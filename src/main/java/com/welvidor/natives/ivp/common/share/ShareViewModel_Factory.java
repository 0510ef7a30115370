/*
 * Builds ShareViewModel objects for Dagger from two providers, a CoroutineScope and an
 * EmptyDataUseCase. The constructor only stores the providers. get() asks each provider for a
 * value and passes both values to newInstance, which calls the ShareViewModel constructor.
 * createFromJavaxProviders wraps javax.inject providers with Providers.asDaggerProvider so they
 * fill the same fields that create fills.
 */
package com.welvidor.natives.ivp.common.share;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public ShareViewModel_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.appScopeProvider = appScopeProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public ShareViewModel get() {
    // No instance is kept here, so each call yields a new ShareViewModel. The scope is queried
    // before the use case, which matches the constructor's parameter order.
    return newInstance(appScopeProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ShareViewModel_Factory(appScopeProvider, emptyDataUseCaseProvider);
  }

  public static ShareViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ShareViewModel_Factory(Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static ShareViewModel newInstance(CoroutineScope appScope,
      EmptyDataUseCase emptyDataUseCase) {
    return new ShareViewModel(appScope, emptyDataUseCase);
  }
}
