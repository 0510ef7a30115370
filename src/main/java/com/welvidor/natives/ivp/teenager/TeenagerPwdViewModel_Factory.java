/*
 * Builds TeenagerPwdViewModel from an EmptyDataUseCase: get asks the stored provider for a use
 * case and passes it to the static newInstance, which calls the constructor.
 */
package com.welvidor.natives.ivp.teenager;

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
public final class TeenagerPwdViewModel_Factory implements Factory<TeenagerPwdViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public TeenagerPwdViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public TeenagerPwdViewModel get() {
    // A new view model is made on every get call; the factory caches nothing.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static TeenagerPwdViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new TeenagerPwdViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static TeenagerPwdViewModel_Factory createFromJavax(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider so it fits the Dagger Provider
    // field.
    return new TeenagerPwdViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Static so code that already holds a use case can build the view model without a provider.
   */
  public static TeenagerPwdViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new TeenagerPwdViewModel(emptyDataUseCase);
  }
}
