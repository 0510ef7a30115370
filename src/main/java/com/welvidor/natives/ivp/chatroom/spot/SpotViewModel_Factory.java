/*
 * Creates SpotViewModel instances for Dagger, taking the partition manager from a provider on
 * every get so each call yields a new view model.
 */
package com.welvidor.natives.ivp.chatroom.spot;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotViewModel_Factory implements Factory<SpotViewModel> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public SpotViewModel_Factory(Provider<PartitionManager> partitionManagerProvider) {
    // Keeps the provider unresolved until get runs.
    this.partitionManagerProvider = partitionManagerProvider;
  }

  @Override
  public SpotViewModel get() {
    return newInstance(partitionManagerProvider.get());
  }

  public static SpotViewModel_Factory create(Provider<PartitionManager> partitionManagerProvider) {
    return new SpotViewModel_Factory(partitionManagerProvider);
  }

  public static SpotViewModel_Factory createFromJavax(
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    // Adapts a javax.inject provider to Dagger's Provider before constructing the factory.
    return new SpotViewModel_Factory(Providers.asDaggerProvider(partitionManagerProvider));
  }

  public static SpotViewModel newInstance(PartitionManager partitionManager) {
    // Builds the view model directly for callers that already hold a partition manager.
    return new SpotViewModel(partitionManager);
  }
}
