/*
 * Dagger factory for ModifyPasswordViewModel, whose only dependency is an EmptyDataUseCase
 * provider. get resolves the provider and passes the value to newInstance, which calls the
 * constructor. Because ScopeMetadata names no scope, each get returns a new instance.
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
public final class ModifyPasswordViewModel_Factory implements Factory<ModifyPasswordViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public ModifyPasswordViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public ModifyPasswordViewModel get() {
    // The provider is queried on every call, so whether the use case is shared depends on that
    // provider's own scoping.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static ModifyPasswordViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ModifyPasswordViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static ModifyPasswordViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Adapts a javax.inject provider through Providers.asDaggerProvider before wrapping it.
    return new ModifyPasswordViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static ModifyPasswordViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new ModifyPasswordViewModel(emptyDataUseCase);
  }
}
