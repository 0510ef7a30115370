/*
 * Builds ImpressionViewModel instances for Dagger: get asks both providers for a value on every
 * call and hands the two values to the constructor through newInstance. The factory holds the
 * providers rather than resolved values, so SavedStateHandle and EmptyDataUseCase are looked up
 * only when a view model is requested. createFromJavaxProviders wraps javax.inject providers as
 * Dagger providers and then builds the same factory as create.
 */
package com.welvidor.natives.ivp.profile.impression;

import androidx.lifecycle.SavedStateHandle;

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
public final class ImpressionViewModel_Factory implements Factory<ImpressionViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public ImpressionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public ImpressionViewModel get() {
    // The providers are called in argument order, saved state first, so if either lookup throws,
    // no view model is constructed.
    return newInstance(savedStateHandleProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static ImpressionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ImpressionViewModel_Factory(savedStateHandleProvider, emptyDataUseCaseProvider);
  }

  public static ImpressionViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ImpressionViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Static, so code that already holds both dependencies can build a view model without a factory
   * instance.
   */
  public static ImpressionViewModel newInstance(SavedStateHandle savedStateHandle,
      EmptyDataUseCase emptyDataUseCase) {
    return new ImpressionViewModel(savedStateHandle, emptyDataUseCase);
  }
}
