/*
 * Builds LoveViewModel from two providers: one for a SavedStateHandle and one for a FollowUseCase.
 * The static create methods capture the providers. get then resolves both, handle first, on every
 * call and hands them to newInstance, which calls the constructor.
 */
package com.welvidor.natives.ivp.love;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.FollowUseCase;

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
public final class LoveViewModel_Factory implements Factory<LoveViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public LoveViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.followUseCaseProvider = followUseCaseProvider;
  }

  @Override
  public LoveViewModel get() {
    // A new view model is built on each call. Whether the same FollowUseCase is shared between
    // them depends on that binding's scope. If the handle provider throws, the use-case provider
    // is never called.
    return newInstance(savedStateHandleProvider.get(), followUseCaseProvider.get());
  }

  public static LoveViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    return new LoveViewModel_Factory(savedStateHandleProvider, followUseCaseProvider);
  }

  public static LoveViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider) {
    // Each javax.inject provider is wrapped separately and passed in constructor order: handle
    // first, then use case.
    return new LoveViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(followUseCaseProvider));
  }

  public static LoveViewModel newInstance(SavedStateHandle savedStateHandle,
      FollowUseCase followUseCase) {
    // Argument order follows the LoveViewModel constructor; the two types differ, so swapping them
    // fails to compile.
    return new LoveViewModel(savedStateHandle, followUseCase);
  }
}
