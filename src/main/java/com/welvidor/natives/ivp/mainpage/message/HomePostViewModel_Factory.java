/*
 * Builds HomePostViewModel for Dagger, taking a RenteTroMessageRepo from the held provider each
 * time get is called, and offers static helpers for creating the factory or the ViewModel
 * directly.
 */
package com.welvidor.natives.ivp.mainpage.message;

import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomePostViewModel_Factory implements Factory<HomePostViewModel> {
  /**
   * Asked once per get call, so the provider's own scope decides whether instances share one
   * repository.
   */
  public final Provider<RenteTroMessageRepo> rewardMessageRepoProvider;

  public HomePostViewModel_Factory(Provider<RenteTroMessageRepo> rewardMessageRepoProvider) {
    this.rewardMessageRepoProvider = rewardMessageRepoProvider;
  }

  @Override
  public HomePostViewModel get() {
    return newInstance(rewardMessageRepoProvider.get());
  }

  public static HomePostViewModel_Factory create(
      javax.inject.Provider<RenteTroMessageRepo> rewardMessageRepoProvider) {
    // Adapts a javax.inject provider to Dagger's Provider so both overloads reach the same
    // constructor.
    return new HomePostViewModel_Factory(Providers.asDaggerProvider(rewardMessageRepoProvider));
  }

  public static HomePostViewModel_Factory create(
      Provider<RenteTroMessageRepo> rewardMessageRepoProvider) {
    return new HomePostViewModel_Factory(rewardMessageRepoProvider);
  }

  /**
   * Builds the ViewModel straight from a repository, with no provider involved.
   */
  public static HomePostViewModel newInstance(RenteTroMessageRepo rewardMessageRepo) {
    return new HomePostViewModel(rewardMessageRepo);
  }
}
