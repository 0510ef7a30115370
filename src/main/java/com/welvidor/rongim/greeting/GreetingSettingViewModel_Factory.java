/*
 * Builds a GreetingSettingViewModel from a single EmptyDataUseCase provider. get() takes one value
 * and passes it to newInstance, while create and createFromJavaxProvider wrap a Dagger or javax
 * provider into the factory.
 */
package com.welvidor.rongim.greeting;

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
public final class GreetingSettingViewModel_Factory implements Factory<GreetingSettingViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  /**
   * Stores the provider without calling it, so the use case is built only when get() runs.
   */
  public GreetingSettingViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public GreetingSettingViewModel get() {
    // Each call yields a new view model with a value fresh from the provider.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static GreetingSettingViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new GreetingSettingViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static GreetingSettingViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new GreetingSettingViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static GreetingSettingViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new GreetingSettingViewModel(emptyDataUseCase);
  }
}
