/*
 * Supplies a BrataBexDialogFragment with its PartitionManager. injectMembers takes one instance
 * from the stored provider and passes it to the static injectPartitionManager, which writes the
 * field. Because that method is static, other generated code can inject an instance it already
 * holds without building this injector.
 */
package com.welvidor.natives.ivp.chatroom.spot;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

/**
 * Dagger field injector for BrataBexDialogFragment. It assigns partitionManager directly, so that
 * field must not be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class BrataBexDialogFragment_MembersInjector implements MembersInjector<BrataBexDialogFragment> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public BrataBexDialogFragment_MembersInjector(Provider<PartitionManager> partitionManagerProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<BrataBexDialogFragment> create(
      Provider<PartitionManager> partitionManagerProvider) {
    return new BrataBexDialogFragment_MembersInjector(partitionManagerProvider);
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so both kinds of
   * provider end up in the same field.
   */
  public static MembersInjector<BrataBexDialogFragment> createWithJavaxProvider(
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    return new BrataBexDialogFragment_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(BrataBexDialogFragment instance) {
    // The provider is asked on every call, so whether injected fragments share one
    // PartitionManager depends on how that provider is scoped.
    injectPartitionManager(instance, partitionManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.spot.BrataBexDialogFragment.partitionManager")
  public static void injectPartitionManager(BrataBexDialogFragment instance,
      PartitionManager partitionManager) {
    instance.partitionManager = partitionManager;
  }
}
