/*
 * Builds RechargeInfoViewModel instances for the dependency graph, taking the BadgeDao each one
 * needs from a provider fixed at construction. It can be created from either a dagger or a javax
 * provider.
 */
package com.welvidor.natives.ivp.common.pay;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeInfoViewModel_Factory implements Factory<RechargeInfoViewModel> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public RechargeInfoViewModel_Factory(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  @Override
  public RechargeInfoViewModel get() {
    // Asks the provider for a BadgeDao on every call, so each get builds a new view model. Whether
    // the DAO instance is shared depends on the provider's binding.
    return newInstance(badgeDaoProvider.get());
  }

  public static RechargeInfoViewModel_Factory create(Provider<BadgeDao> badgeDaoProvider) {
    return new RechargeInfoViewModel_Factory(badgeDaoProvider);
  }

  public static RechargeInfoViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    // Adapts the javax.inject.Provider to dagger's Provider type before wrapping it.
    return new RechargeInfoViewModel_Factory(Providers.asDaggerProvider(badgeDaoProvider));
  }

  public static RechargeInfoViewModel newInstance(BadgeDao badgeDao) {
    return new RechargeInfoViewModel(badgeDao);
  }
}
