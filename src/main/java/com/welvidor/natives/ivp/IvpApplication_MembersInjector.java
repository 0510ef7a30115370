/*
 * Fills two fields of IvpApplication, privacyStatusManager and privacySdkInitializer, from the two
 * held providers. injectMembers asks each provider for an instance and passes it to a static
 * setter that assigns the field directly. The two factory methods build the same injector from
 * either Dagger or javax providers, wrapping the javax ones with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp;

import app.init.AppInitializer;
import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.natives.emotion.IvpApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class IvpApplication_MembersInjector implements MembersInjector<IvpApplication> {
  public final Provider<PrivacyStatusManager> privacyStatusManagerProvider;

  /**
   * Yields whatever AppInitializer binding the component supplies for this field; the concrete
   * type is decided by that binding.
   */
  public final Provider<AppInitializer> privacySdkInitializerProvider;

  public IvpApplication_MembersInjector(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      Provider<AppInitializer> privacySdkInitializerProvider) {
    this.privacyStatusManagerProvider = privacyStatusManagerProvider;
    this.privacySdkInitializerProvider = privacySdkInitializerProvider;
  }

  public static MembersInjector<IvpApplication> create(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      Provider<AppInitializer> privacySdkInitializerProvider) {
    return new IvpApplication_MembersInjector(privacyStatusManagerProvider, privacySdkInitializerProvider);
  }

  public static MembersInjector<IvpApplication> createFromJavaxProviders(
      javax.inject.Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      javax.inject.Provider<AppInitializer> privacySdkInitializerProvider) {
    return new IvpApplication_MembersInjector(Providers.asDaggerProvider(privacyStatusManagerProvider), Providers.asDaggerProvider(privacySdkInitializerProvider));
  }

  @Override
  public void injectMembers(IvpApplication instance) {
    // The status manager is assigned before the initializer is fetched, so if the second provider
    // throws, the application already holds its status manager but not its initializer.
    injectPrivacyStatusManager(instance, privacyStatusManagerProvider.get());
    injectPrivacySdkInitializer(instance, privacySdkInitializerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpApplication.privacySdkInitializer")
  public static void injectPrivacySdkInitializer(IvpApplication instance,
      AppInitializer privacySdkInitializer) {
    // Being static, these setters can be called without an injector instance; each needs its
    // target field to be non-private.
    instance.privacySdkInitializer = privacySdkInitializer;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpApplication.privacyStatusManager")
  public static void injectPrivacyStatusManager(IvpApplication instance,
      PrivacyStatusManager privacyStatusManager) {
    instance.privacyStatusManager = privacyStatusManager;
  }
}
