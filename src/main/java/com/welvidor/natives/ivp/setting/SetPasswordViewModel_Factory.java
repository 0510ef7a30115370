/*
 * Dagger factory for SetPasswordViewModel, built from a NewUserTaskPrizeUseCase provider and an
 * EmptyDataUseCase provider. create and createWithJavaxProviders wrap the providers in a factory.
 * get resolves both on each call and passes them to newInstance, which calls the constructor.
 * ScopeMetadata names no scope, so each get yields a new view model.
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
public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  // In this package, NewUserTaskPrizeUseCase itself has a factory that builds it from an
  // EmptyDataUseCase.
  public final Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public SetPasswordViewModel_Factory(
      Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.newUserTaskPrizeUseCaseProvider = newUserTaskPrizeUseCaseProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // The prize use case is resolved first and the empty-data use case second, in the
    // constructor's parameter order. An exception from either provider prevents construction.
    return newInstance(newUserTaskPrizeUseCaseProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new SetPasswordViewModel_Factory(newUserTaskPrizeUseCaseProvider, emptyDataUseCaseProvider);
  }

  public static SetPasswordViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<NewUserTaskPrizeUseCase> newUserTaskPrizeUseCaseProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Converts both javax.inject providers through Providers.asDaggerProvider, so either provider
    // type reaches the same constructor.
    return new SetPasswordViewModel_Factory(Providers.asDaggerProvider(newUserTaskPrizeUseCaseProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  // Builds from already resolved values and skips the providers; get delegates here.
  public static SetPasswordViewModel newInstance(NewUserTaskPrizeUseCase newUserTaskPrizeUseCase,
      EmptyDataUseCase emptyDataUseCase) {
    return new SetPasswordViewModel(newUserTaskPrizeUseCase, emptyDataUseCase);
  }
}
