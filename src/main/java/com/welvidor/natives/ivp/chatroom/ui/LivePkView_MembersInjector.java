/*
 * Fills the partitionManager field of a LivePkView with a DivideSettings taken from a provider.
 * create builds the injector from a Dagger provider, and createFromJavaxProvider first adapts a
 * javax.inject provider. injectMembers then calls the provider's get() once per call and hands the
 * result to the static injectPartitionManager, which can also be called directly.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import com.welvidor.natives.ivp.common.util.DivideSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LivePkView_MembersInjector implements MembersInjector<LivePkView> {
  public final Provider<DivideSettings> partitionManagerProvider;

  public LivePkView_MembersInjector(Provider<DivideSettings> partitionManagerProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<LivePkView> create(
      Provider<DivideSettings> partitionManagerProvider) {
    return new LivePkView_MembersInjector(partitionManagerProvider);
  }

  public static MembersInjector<LivePkView> createFromJavaxProvider(
      javax.inject.Provider<DivideSettings> partitionManagerProvider) {
    return new LivePkView_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(LivePkView instance) {
    // A value is requested from the provider on every injection; whether that is the same instance
    // each time depends on the provider.
    injectPartitionManager(instance, partitionManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.ui.LivePkView.partitionManager")
  public static void injectPartitionManager(LivePkView instance,
      DivideSettings partitionManager) {
    instance.partitionManager = partitionManager;
  }
}
