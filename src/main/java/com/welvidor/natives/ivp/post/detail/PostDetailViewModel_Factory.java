/*
 * Builds PostDetailViewModel instances for Dagger by pulling a SavedStateHandle and a
 * SimpleResultUseCase from two stored providers on each get call. The static create methods only
 * wrap the providers. newInstance performs the construction, so other graph code can build the
 * view model without a factory object.
 */
package com.welvidor.natives.ivp.post.detail;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  // Read anew on every get call; this factory keeps no instance of its own.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public PostDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public PostDetailViewModel get() {
    // Arguments are fetched in constructor order, saved state handle first and then the use case,
    // and a new view model results on each call.
    return newInstance(savedStateHandleProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static PostDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new PostDetailViewModel_Factory(savedStateHandleProvider, simpleResultUseCaseProvider);
  }

  // Converts both javax.inject providers to Dagger's Provider type before storing them, so both
  // kinds of provider share the same fields and get path.
  public static PostDetailViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new PostDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static PostDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      SimpleResultUseCase simpleResultUseCase) {
    // Plain constructor call with no caching or checks.
    return new PostDetailViewModel(savedStateHandle, simpleResultUseCase);
  }
}
