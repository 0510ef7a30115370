/*
 * Builds ReportPostViewModel instances for Dagger from one provider per constructor dependency. On
 * each get it pulls a SavedStateHandle and a SimpleResultUseCase from those providers and passes
 * both to newInstance. The two create overloads accept either Dagger or javax.inject providers.
 * newInstance builds the view model directly from values the caller already holds.
 */
package com.welvidor.natives.ivp.post.report;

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
public final class ReportPostViewModel_Factory implements Factory<ReportPostViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public ReportPostViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public ReportPostViewModel get() {
    // Both providers are asked again on every call, so whether instances are shared depends on the
    // bindings' scopes, not on this factory.
    return newInstance(savedStateHandleProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static ReportPostViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new ReportPostViewModel_Factory(savedStateHandleProvider, simpleResultUseCaseProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the constructor only
   * ever sees Dagger's Provider type.
   */
  public static ReportPostViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new ReportPostViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static ReportPostViewModel newInstance(SavedStateHandle savedStateHandle,
      SimpleResultUseCase simpleResultUseCase) {
    return new ReportPostViewModel(savedStateHandle, simpleResultUseCase);
  }
}
