/*
 * Builds KickUseCase objects from two dependencies, an EmptyDataUseCase and a SimpleResultUseCase,
 * each held as a provider. Each get() reads both providers in that order and hands the values to
 * newInstance(), which passes them to the constructor in the same order. create() and
 * createFromJavaxProvider() only build the factory around the two providers.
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
public final class KickUseCase_Factory implements Factory<KickUseCase> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public KickUseCase_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  // Both providers are asked again on each call, so whether KickUseCase objects share their
  // dependencies follows the providers' own scoping.
  @Override
  public KickUseCase get() {
    return newInstance(emptyDataUseCaseProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static KickUseCase_Factory create(Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new KickUseCase_Factory(emptyDataUseCaseProvider, simpleResultUseCaseProvider);
  }

  // Each javax.inject provider is wrapped on its own. The argument order must match the
  // constructor: the empty-data provider first, the simple-result provider second.
  public static KickUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new KickUseCase_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider),
        Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  // Bypasses the providers. The caller supplies both dependencies directly, in constructor order.
  public static KickUseCase newInstance(EmptyDataUseCase emptyDataUseCase,
      SimpleResultUseCase simpleResultUseCase) {
    return new KickUseCase(emptyDataUseCase, simpleResultUseCase);
  }
}
