/*
 * Builds FollowViewModel instances for Dagger from a SavedStateHandle provider and a FollowUseCase
 * provider. The create overloads wrap either kind of provider into this factory. get asks both
 * providers for a value on every call and hands them to newInstance, which calls the constructor
 * directly.
 */
package com.welvidor.natives.ivp.follow;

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
public final class FollowViewModel_Factory implements Factory<FollowViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public FollowViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.followUseCaseProvider = followUseCaseProvider;
  }

  @Override
  public FollowViewModel get() {
    // Reads both providers again on each call and returns a new view model; nothing is cached
    // here, so any sharing of instances depends on what the providers return.
    return newInstance(savedStateHandleProvider.get(), followUseCaseProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider so the fields always hold
   * dagger.internal.Provider, whichever overload is used.
   */
  public static FollowViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider) {
    return new FollowViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(followUseCaseProvider));
  }

  public static FollowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    return new FollowViewModel_Factory(savedStateHandleProvider, followUseCaseProvider);
  }

  public static FollowViewModel newInstance(SavedStateHandle savedStateHandle,
      FollowUseCase followUseCase) {
    return new FollowViewModel(savedStateHandle, followUseCase);
  }
}
