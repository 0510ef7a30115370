/*
 * Builds RankPackViewModel instances for the dependency graph from two providers, one for the
 * SavedStateHandle and one for the SimpleResultUseCase. Both create and createFromJavaxProviders
 * produce a factory; the second first adapts javax providers to Dagger providers. Every get call
 * pulls values from both providers and passes them to newInstance.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import androidx.lifecycle.SavedStateHandle;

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
public final class RankPackViewModel_Factory implements Factory<RankPackViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public RankPackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public RankPackViewModel get() {
    // Providers are queried on each call, so any scoping is decided by the providers, not here.
    return newInstance(savedStateHandleProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static RankPackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new RankPackViewModel_Factory(savedStateHandleProvider, simpleResultUseCaseProvider);
  }

  public static RankPackViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Each javax provider is wrapped so the factory only holds Dagger providers.
    return new RankPackViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  /**
   * Plain constructor call, usable without providers.
   */
  public static RankPackViewModel newInstance(SavedStateHandle savedStateHandle,
      SimpleResultUseCase simpleResultUseCase) {
    return new RankPackViewModel(savedStateHandle, simpleResultUseCase);
  }
}
