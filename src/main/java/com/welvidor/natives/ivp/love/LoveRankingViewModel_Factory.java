/*
 * Builds LoveRankingViewModel for Dagger from two providers, one for a SavedStateHandle and one
 * for a FollowUseCase. get pulls one value from each provider on every call and hands both to
 * newInstance. create takes Dagger providers directly, while createFromJavax adapts javax.inject
 * providers first, so both paths build the factory the same way.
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
public final class LoveRankingViewModel_Factory implements Factory<LoveRankingViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public LoveRankingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.followUseCaseProvider = followUseCaseProvider;
  }

  @Override
  public LoveRankingViewModel get() {
    // The handle is requested before the use case, and both are passed in constructor order.
    // Because get calls both providers each time, each ViewModel receives whatever they return at
    // that moment.
    return newInstance(savedStateHandleProvider.get(), followUseCaseProvider.get());
  }

  public static LoveRankingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    return new LoveRankingViewModel_Factory(savedStateHandleProvider, followUseCaseProvider);
  }

  public static LoveRankingViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider) {
    // Each javax.inject provider is wrapped separately by Providers.asDaggerProvider, so the two
    // adapted providers keep the same order as the constructor parameters.
    return new LoveRankingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(followUseCaseProvider));
  }

  /**
   * Calls the constructor directly with both dependencies, so the ViewModel can also be built
   * outside the factory from supplied values.
   */
  public static LoveRankingViewModel newInstance(SavedStateHandle savedStateHandle,
      FollowUseCase followUseCase) {
    return new LoveRankingViewModel(savedStateHandle, followUseCase);
  }
}
