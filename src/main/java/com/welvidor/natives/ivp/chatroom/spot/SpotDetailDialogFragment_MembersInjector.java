/*
 * Fills the partitionManager field of SpotDetailDialogFragment from a Dagger provider.
 * injectMembers asks the provider for a value on each call and writes it straight into the field,
 * replacing any earlier value.
 */
package com.welvidor.natives.ivp.chatroom.spot;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SpotDetailDialogFragment_MembersInjector implements MembersInjector<SpotDetailDialogFragment> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public SpotDetailDialogFragment_MembersInjector(
      Provider<PartitionManager> partitionManagerProvider) {
    // The provider is only stored; no value is requested until injection.
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<SpotDetailDialogFragment> create(
      Provider<PartitionManager> partitionManagerProvider) {
    return new SpotDetailDialogFragment_MembersInjector(partitionManagerProvider);
  }

  public static MembersInjector<SpotDetailDialogFragment> createFromJavax(
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    // Wraps a javax.inject provider so it fits Dagger's Provider type.
    return new SpotDetailDialogFragment_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(SpotDetailDialogFragment instance) {
    injectPartitionManager(instance, partitionManagerProvider.get());
  }

  /**
   * Static so the component can set the field directly. The field must be visible to this package
   * because it is assigned without a setter.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.spot.SpotDetailDialogFragment.partitionManager")
  public static void injectPartitionManager(SpotDetailDialogFragment instance,
      PartitionManager partitionManager) {
    instance.partitionManager = partitionManager;
  }
}
