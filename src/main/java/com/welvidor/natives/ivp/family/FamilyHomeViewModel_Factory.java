/*
 * Builds FamilyHomeViewModel instances for Dagger: each get() pulls one EmptyDataUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor. Dagger wires the
 * factory through create, or through createFromJavax, which first wraps a javax.inject.Provider as
 * a Dagger provider. Nothing is cached here, so every get() builds a new view model.
 */
package com.welvidor.natives.ivp.family;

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
public final class FamilyHomeViewModel_Factory implements Factory<FamilyHomeViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FamilyHomeViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FamilyHomeViewModel get() {
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static FamilyHomeViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FamilyHomeViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static FamilyHomeViewModel_Factory createFromJavax(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FamilyHomeViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FamilyHomeViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new FamilyHomeViewModel(emptyDataUseCase);
  }
}
