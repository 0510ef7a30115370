/*
 * Dagger factory that builds RechargeRebateViewModel from a SavedStateHandle and a data source,
 * resolving both providers again on every get(). The data source is typed as the concrete
 * NetworkRechargeRebateDataSource rather than the abstract RechargeRebateDataSource, so this
 * binding decides which implementation the view model receives.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeRebateViewModel_Factory implements Factory<RechargeRebateViewModel> {
  /**
   * Hilt's ViewModelComponent supplies this, so each view model instance gets the saved state of
   * its own owner.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<NetworkRechargeRebateDataSource> dataSourceProvider;

  public RechargeRebateViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkRechargeRebateDataSource> dataSourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RechargeRebateViewModel get() {
    // Argument order mirrors the view model constructor: saved state first, then the data source.
    return newInstance(savedStateHandleProvider.get(), dataSourceProvider.get());
  }

  public static RechargeRebateViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkRechargeRebateDataSource> dataSourceProvider) {
    // The javax.inject overload adapts both providers to Dagger's Provider type before delegating
    // to the constructor.
    return new RechargeRebateViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RechargeRebateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkRechargeRebateDataSource> dataSourceProvider) {
    return new RechargeRebateViewModel_Factory(savedStateHandleProvider, dataSourceProvider);
  }

  public static RechargeRebateViewModel newInstance(SavedStateHandle savedStateHandle,
      NetworkRechargeRebateDataSource dataSource) {
    return new RechargeRebateViewModel(savedStateHandle, dataSource);
  }
}
