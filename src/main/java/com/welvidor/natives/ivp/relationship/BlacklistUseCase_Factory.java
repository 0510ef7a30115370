/*
 * Builds BlacklistUseCase instances for dependency injection, pulling a SimpleResultUseCase from
 * the held provider on every get call. create and createFromJavax wrap a provider into a new
 * factory, and newInstance calls the constructor directly and is what get uses.
 */
package com.welvidor.natives.ivp.relationship;

import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlacklistUseCase_Factory implements Factory<BlacklistUseCase> {
  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public BlacklistUseCase_Factory(Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public BlacklistUseCase get() {
    // Nothing is cached here: each call builds a new BlacklistUseCase around whatever the provider
    // returns.
    return newInstance(simpleResultUseCaseProvider.get());
  }

  public static BlacklistUseCase_Factory create(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new BlacklistUseCase_Factory(simpleResultUseCaseProvider);
  }

  public static BlacklistUseCase_Factory createFromJavax(
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so both creation paths
    // store the same Provider type.
    return new BlacklistUseCase_Factory(Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static BlacklistUseCase newInstance(SimpleResultUseCase simpleResultUseCase) {
    return new BlacklistUseCase(simpleResultUseCase);
  }
}
