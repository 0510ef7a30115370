/*
 * Dagger factory that builds NetworkRechargeRebateDataSource from a SimpleResultUseCase provider.
 * The provider is asked again on every get(), so whether instances share one use case depends on
 * that binding's scope.
 */
package com.welvidor.natives.ivp.chatroom.activities;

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
public final class NetworkRechargeRebateDataSource_Factory implements Factory<NetworkRechargeRebateDataSource> {
  /**
   * Kept as a provider rather than resolved in the constructor, so each data source gets its use
   * case when it is created.
   */
  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public NetworkRechargeRebateDataSource_Factory(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public NetworkRechargeRebateDataSource get() {
    return newInstance(simpleResultUseCaseProvider.get());
  }

  public static NetworkRechargeRebateDataSource_Factory create(
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Overload for javax.inject providers: it adapts the provider to Dagger's own Provider type,
    // so both create paths store the same field type.
    return new NetworkRechargeRebateDataSource_Factory(Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static NetworkRechargeRebateDataSource_Factory create(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new NetworkRechargeRebateDataSource_Factory(simpleResultUseCaseProvider);
  }

  /**
   * Static so generated components that already hold a use case can construct the data source
   * directly, without a factory instance.
   */
  public static NetworkRechargeRebateDataSource newInstance(SimpleResultUseCase simpleResultUseCase) {
    return new NetworkRechargeRebateDataSource(simpleResultUseCase);
  }
}
