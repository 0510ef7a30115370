/*
 * Builds ShutUpUseCase objects, each of which needs an EmptyDataUseCase. The factory keeps a
 * provider for it. Each get() takes one value from the provider and passes it to newInstance(),
 * which calls the constructor. create() and createFromJavaxProvider() differ only in the provider
 * type they accept.
 */
package com.welvidor.natives.ivp.common.usecase;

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
public final class ShutUpUseCase_Factory implements Factory<ShutUpUseCase> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public ShutUpUseCase_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  // The provider is asked on every call, so whether ShutUpUseCase objects share an
  // EmptyDataUseCase follows that provider's scoping.
  @Override
  public ShutUpUseCase get() {
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static ShutUpUseCase_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ShutUpUseCase_Factory(emptyDataUseCaseProvider);
  }

  // The javax.inject provider is wrapped with Providers.asDaggerProvider so the field keeps a
  // single provider type.
  public static ShutUpUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ShutUpUseCase_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static ShutUpUseCase newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new ShutUpUseCase(emptyDataUseCase);
  }
}
