/*
 * Creates DalsaVoViewModel objects for the injection graph. Each get() asks the held provider for
 * a FollowUseCase and passes it to newInstance, which calls the constructor. Both create and
 * createFromJavax build the same factory; createFromJavax first adapts a javax provider.
 */
package com.welvidor.natives.ivp.chatroom.rank;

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
public final class DalsaVoViewModel_Factory implements Factory<DalsaVoViewModel> {
  /**
   * This provider is read on every get(), so each view model receives whatever instance the use
   * case binding supplies at that moment.
   */
  public final Provider<FollowUseCase> followUseCaseProvider;

  public DalsaVoViewModel_Factory(Provider<FollowUseCase> followUseCaseProvider) {
    this.followUseCaseProvider = followUseCaseProvider;
  }

  @Override
  public DalsaVoViewModel get() {
    return newInstance(followUseCaseProvider.get());
  }

  public static DalsaVoViewModel_Factory create(Provider<FollowUseCase> followUseCaseProvider) {
    return new DalsaVoViewModel_Factory(followUseCaseProvider);
  }

  public static DalsaVoViewModel_Factory createFromJavax(
      javax.inject.Provider<FollowUseCase> followUseCaseProvider) {
    return new DalsaVoViewModel_Factory(Providers.asDaggerProvider(followUseCaseProvider));
  }

  public static DalsaVoViewModel newInstance(FollowUseCase followUseCase) {
    return new DalsaVoViewModel(followUseCase);
  }
}
