/*
 * Builds RechargeViewModel objects for Dagger from four dependency providers, one for each
 * constructor parameter. The constructor only stores the providers, and nothing is resolved until
 * get() runs. get() asks each provider for a value in turn and hands the four values to
 * newInstance. create takes dagger.internal providers as they are, while createFromJavaxProviders
 * first wraps each javax.inject provider with Providers.asDaggerProvider, so both paths fill the
 * same field types. newInstance calls the RechargeViewModel constructor directly with values
 * already in hand.
 */
package com.welvidor.natives.ivp.common.pay;

import com.welvidor.natives.ivp.common.BalanceRepository;
import com.welvidor.natives.ivp.common.QueryBalanceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata records no scope, and the class keeps no instance, so every get()
 * constructs a new RechargeViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeViewModel_Factory implements Factory<RechargeViewModel> {
  public final Provider<BalanceRepository> balanceRepositoryProvider;

  public final Provider<WXPayStatusManager> wxPayStatusManagerProvider;

  public final Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public RechargeViewModel_Factory(Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<WXPayStatusManager> wxPayStatusManagerProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.wxPayStatusManagerProvider = wxPayStatusManagerProvider;
    this.queryBalanceUseCaseProvider = queryBalanceUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public RechargeViewModel get() {
    // Providers are queried left to right in constructor order, and an exception from any of them
    // stops construction before the view model exists.
    return newInstance(balanceRepositoryProvider.get(), wxPayStatusManagerProvider.get(), queryBalanceUseCaseProvider.get(), appScopeProvider.get());
  }

  public static RechargeViewModel_Factory create(
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<WXPayStatusManager> wxPayStatusManagerProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new RechargeViewModel_Factory(balanceRepositoryProvider, wxPayStatusManagerProvider, queryBalanceUseCaseProvider, appScopeProvider);
  }

  public static RechargeViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<BalanceRepository> balanceRepositoryProvider,
      javax.inject.Provider<WXPayStatusManager> wxPayStatusManagerProvider,
      javax.inject.Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    return new RechargeViewModel_Factory(Providers.asDaggerProvider(balanceRepositoryProvider), Providers.asDaggerProvider(wxPayStatusManagerProvider), Providers.asDaggerProvider(queryBalanceUseCaseProvider), Providers.asDaggerProvider(appScopeProvider));
  }

  public static RechargeViewModel newInstance(BalanceRepository balanceRepository,
      WXPayStatusManager wxPayStatusManager, QueryBalanceUseCase queryBalanceUseCase,
      CoroutineScope appScope) {
    return new RechargeViewModel(balanceRepository, wxPayStatusManager, queryBalanceUseCase, appScope);
  }
}
