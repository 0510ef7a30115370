/*
 * Builds DeleteAccountViewModel instances from an EmptyDataUseCase provider. get asks the provider
 * for a use case on each call and passes it to newInstance, so every call yields a new view model.
 * The create overloads wrap either a Dagger or a javax.inject provider, and the javax.inject one
 * is converted with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.account;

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
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public DeleteAccountViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new DeleteAccountViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static DeleteAccountViewModel_Factory create(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new DeleteAccountViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Static, so a caller that already holds a use case can build the view model without a factory
   * instance.
   */
  public static DeleteAccountViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new DeleteAccountViewModel(emptyDataUseCase);
  }
}
