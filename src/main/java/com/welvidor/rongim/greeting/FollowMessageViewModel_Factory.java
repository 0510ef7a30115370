/*
 * Builds a FollowMessageViewModel from providers of a FollowMsgDao, a CoroutineScope and an
 * EmptyDataUseCase. get() takes one value from each provider and passes them to newInstance in
 * constructor order. The create methods build the factory from Dagger or javax providers, the
 * latter adapted with Providers.asDaggerProvider. No qualifiers are recorded, so each dependency
 * resolves through its plain type.
 */
package com.welvidor.rongim.greeting;

import com.welvidor.ivp.core.data.dao.FollowMsgDao;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowMessageViewModel_Factory implements Factory<FollowMessageViewModel> {
  public final Provider<FollowMsgDao> followMsgDaoProvider;

  /**
   * Whichever CoroutineScope is bound without a qualifier in the graph is the one the view model
   * receives.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public FollowMessageViewModel_Factory(Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.followMsgDaoProvider = followMsgDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FollowMessageViewModel get() {
    // Each call builds a new view model and asks every provider again.
    return newInstance(followMsgDaoProvider.get(), coroutineScopeProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static FollowMessageViewModel_Factory create(
      Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FollowMessageViewModel_Factory(followMsgDaoProvider, coroutineScopeProvider, emptyDataUseCaseProvider);
  }

  public static FollowMessageViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<FollowMsgDao> followMsgDaoProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FollowMessageViewModel_Factory(Providers.asDaggerProvider(followMsgDaoProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Direct constructor call that skips the providers, for example to build the view model by hand.
   */
  public static FollowMessageViewModel newInstance(FollowMsgDao followMsgDao,
      CoroutineScope coroutineScope, EmptyDataUseCase emptyDataUseCase) {
    return new FollowMessageViewModel(followMsgDao, coroutineScope, emptyDataUseCase);
  }
}
