/*
 * Builds BuyCarUseCase instances for the dependency graph from one EmptyDataUseCase provider. The
 * provider is stored at construction, and each get() asks it for a value and passes that value to
 * newInstance, so nothing is cached here and each call yields a new use case.
 */
package com.welvidor.natives.ivp.user.car;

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
public final class BuyCarUseCase_Factory implements Factory<BuyCarUseCase> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public BuyCarUseCase_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public BuyCarUseCase get() {
    // The provider is queried on every call, so whether the EmptyDataUseCase is reused depends on
    // that provider's own binding.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static BuyCarUseCase_Factory create(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new BuyCarUseCase_Factory(emptyDataUseCaseProvider);
  }

  public static BuyCarUseCase_Factory createFromJavaxProvider(javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new BuyCarUseCase_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static BuyCarUseCase newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new BuyCarUseCase(emptyDataUseCase);
  }
}
