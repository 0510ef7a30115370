/*
 * Creates BlacklistViewModel instances for Dagger from a use case provider and a DAO provider. get
 * resolves both on every call, so each call yields a new view model. The create overloads build
 * the same factory from Dagger or javax.inject providers, wrapping the latter with
 * Providers.asDaggerProvider. newInstance is the single call of the constructor.
 */
package com.welvidor.natives.ivp.setting;

import com.welvidor.ivp.core.data.dao.BlacklistDao;
import com.welvidor.natives.ivp.relationship.BlacklistUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlacklistViewModel_Factory implements Factory<BlacklistViewModel> {
  public final Provider<BlacklistUseCase> useCaseProvider;

  public final Provider<BlacklistDao> daoProvider;

  /**
   * Parameter names differ from the fields they fill: blacklistUseCaseProvider sets
   * useCaseProvider, and blacklistDaoProvider sets daoProvider.
   */
  public BlacklistViewModel_Factory(Provider<BlacklistUseCase> blacklistUseCaseProvider,
      Provider<BlacklistDao> blacklistDaoProvider) {
    this.useCaseProvider = blacklistUseCaseProvider;
    this.daoProvider = blacklistDaoProvider;
  }

  @Override
  public BlacklistViewModel get() {
    return newInstance(useCaseProvider.get(), daoProvider.get());
  }

  public static BlacklistViewModel_Factory create(Provider<BlacklistUseCase> blacklistUseCaseProvider,
      Provider<BlacklistDao> blacklistDaoProvider) {
    return new BlacklistViewModel_Factory(blacklistUseCaseProvider, blacklistDaoProvider);
  }

  public static BlacklistViewModel_Factory create(
      javax.inject.Provider<BlacklistUseCase> blacklistUseCaseProvider,
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider) {
    return new BlacklistViewModel_Factory(Providers.asDaggerProvider(blacklistUseCaseProvider), Providers.asDaggerProvider(blacklistDaoProvider));
  }

  /**
   * Static, so the view model can be built from ready dependencies without providers.
   */
  public static BlacklistViewModel newInstance(BlacklistUseCase blacklistUseCase, BlacklistDao blacklistDao) {
    return new BlacklistViewModel(blacklistUseCase, blacklistDao);
  }
}
