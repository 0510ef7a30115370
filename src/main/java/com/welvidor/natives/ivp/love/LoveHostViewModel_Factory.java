/*
 * Builds LoveHostViewModel from a provider of SimpleResultUseCase. Each get() asks the provider
 * for a use case and passes it to the constructor, so every call makes a new view model. The two
 * create overloads accept either Dagger's or javax.inject's provider type, and the second adapts
 * its argument with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.love;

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
public final class LoveHostViewModel_Factory implements Factory<LoveHostViewModel> {
  /**
   * Read on every get() and never at construction, so the use case is resolved only when a view
   * model is built.
   */
  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public LoveHostViewModel_Factory(Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public LoveHostViewModel get() {
    return newInstance(simpleResultUseCaseProvider.get());
  }

  public static LoveHostViewModel_Factory create(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new LoveHostViewModel_Factory(simpleResultUseCaseProvider);
  }

  public static LoveHostViewModel_Factory create(
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new LoveHostViewModel_Factory(Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static LoveHostViewModel newInstance(SimpleResultUseCase simpleResultUseCase) {
    return new LoveHostViewModel(simpleResultUseCase);
  }
}
