/*
 * Sets the two injected fields of IvpSplashActivity from Dagger providers. injectMembers asks each
 * provider for a value at call time. It passes the privacy status manager to the
 * BaseSplashActivity injector and assigns the partition manager here. The two factory methods
 * differ only in whether they take Dagger or javax providers.
 */
package com.welvidor.natives.ivp;

import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.natives.ivp.common.util.PartitionManager;
import com.welvidor.natives.ivp.splash.BaseSplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IvpSplashActivity_MembersInjector implements MembersInjector<IvpSplashActivity> {
  public final Provider<PrivacyStatusManager> privacyStatusManagerProvider;

  public final Provider<PartitionManager> partitionManagerProvider;

  public IvpSplashActivity_MembersInjector(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      Provider<PartitionManager> partitionManagerProvider) {
    this.privacyStatusManagerProvider = privacyStatusManagerProvider;
    this.partitionManagerProvider = partitionManagerProvider;
  }

  public static MembersInjector<IvpSplashActivity> create(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      Provider<PartitionManager> partitionManagerProvider) {
    return new IvpSplashActivity_MembersInjector(privacyStatusManagerProvider, partitionManagerProvider);
  }

  /**
   * The javax providers are wrapped with Providers.asDaggerProvider, so both factories build the
   * same injector.
   */
  public static MembersInjector<IvpSplashActivity> createFromJavaxProviders(
      javax.inject.Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      javax.inject.Provider<PartitionManager> partitionManagerProvider) {
    return new IvpSplashActivity_MembersInjector(Providers.asDaggerProvider(privacyStatusManagerProvider), Providers.asDaggerProvider(partitionManagerProvider));
  }

  @Override
  public void injectMembers(IvpSplashActivity instance) {
    // The base-class field is set first through its own injector, then the field declared on
    // IvpSplashActivity. A value is fetched from each provider on every call, so the providers'
    // scoping decides whether instances are shared.
    BaseSplashActivity_MembersInjector.injectPrivacyStatusManager(instance, this.privacyStatusManagerProvider.get());
    injectPartitionManager(instance, this.partitionManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSplashActivity.partitionManager")
  public static void injectPartitionManager(IvpSplashActivity instance,
      PartitionManager partitionManager) {
    // Assigns the field directly, so the field cannot be private.
    instance.partitionManager = partitionManager;
  }
}
