/*
 * Dagger factory for NewUserTaskPrizeUseCase, whose only dependency is an EmptyDataUseCase
 * provider. get resolves the provider and passes the value to newInstance, which calls the
 * constructor. No scope is recorded, so every get returns a new use case.
 */
package com.welvidor.natives.ivp.setting;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewUserTaskPrizeUseCase_Factory implements Factory<NewUserTaskPrizeUseCase> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public NewUserTaskPrizeUseCase_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public NewUserTaskPrizeUseCase get() {
    // The provider is queried on each call, so whether the dependency is shared depends on that
    // provider's own scoping.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static NewUserTaskPrizeUseCase_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new NewUserTaskPrizeUseCase_Factory(emptyDataUseCaseProvider);
  }

  public static NewUserTaskPrizeUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider before wrapping it.
    return new NewUserTaskPrizeUseCase_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static NewUserTaskPrizeUseCase newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new NewUserTaskPrizeUseCase(emptyDataUseCase);
  }
}
