/*
 * Assigns the partitionManager field of an IvpSettingActivity. injectMembers takes a
 * PartitionManager from the held provider and passes it to the static injectPartitionManager,
 * which writes the field. create and createFromJavaxProvider build the same injector; the latter
 * first wraps a javax provider with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class IvpSettingActivity_MembersInjector implements MembersInjector<IvpSettingActivity> {
  public final Provider<PartitionManager> partitionManagerProvider;

  public IvpSettingActivity_MembersInjector(
      Provider<PartitionManager> partitionManagerProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<IvpSettingActivity> create(
      Provider<PartitionManager> partitionManagerProvider) {
    return new IvpSettingActivity_MembersInjector(partitionManagerProvider);
  }

  public static MembersInjector<IvpSettingActivity> createFromJavaxProvider(
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    return new IvpSettingActivity_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(IvpSettingActivity instance) {
    // get() runs once per injection; whether activities share one PartitionManager is decided by
    // that binding's scope, not here.
    injectPartitionManager(instance, partitionManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.partitionManager")
  public static void injectPartitionManager(IvpSettingActivity instance,
      PartitionManager partitionManager) {
    instance.partitionManager = partitionManager;
  }
}
