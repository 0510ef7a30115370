/*
 * Builds FeedbackViewModel instances for the dependency graph. The factory keeps a provider of
 * EmptyDataUseCase, and each get call pulls a value from it and passes it to the constructor
 * through newInstance. The static create and createFromJavax methods are the two ways to build the
 * factory. The second one first adapts a javax.inject provider.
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
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FeedbackViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // A new view model comes out of every call and nothing is cached here. Whether the use case is
    // shared depends on the provider's scope.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FeedbackViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static FeedbackViewModel_Factory createFromJavax(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FeedbackViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FeedbackViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new FeedbackViewModel(emptyDataUseCase);
  }
}
