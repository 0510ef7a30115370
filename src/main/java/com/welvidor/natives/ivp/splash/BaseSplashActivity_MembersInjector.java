/*
 * Sets BaseSplashActivity's privacySdkInitializer and privacyStatusManager fields from two
 * providers when Dagger injects the activity. injectMembers resolves both providers and writes the
 * fields one after the other. The static inject methods perform the same writes with values the
 * caller already holds. Both factory methods return the injector as a MembersInjector, and the
 * javax variant wraps its providers first.
 */
package com.welvidor.natives.ivp.splash;

import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.natives.ivp.util.PrivacySdkInitializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseSplashActivity_MembersInjector implements MembersInjector<BaseSplashActivity> {
  public final Provider<PrivacySdkInitializer> privacySdkInitializerProvider;

  public final Provider<PrivacyStatusManager> privacyStatusManagerProvider;

  public BaseSplashActivity_MembersInjector(
      Provider<PrivacySdkInitializer> privacySdkInitializerProvider,
      Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    this.privacySdkInitializerProvider = privacySdkInitializerProvider;
    this.privacyStatusManagerProvider = privacyStatusManagerProvider;
  }

  public static MembersInjector<BaseSplashActivity> create(
      Provider<PrivacySdkInitializer> privacySdkInitializerProvider,
      Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    return new BaseSplashActivity_MembersInjector(privacySdkInitializerProvider, privacyStatusManagerProvider);
  }

  public static MembersInjector<BaseSplashActivity> createFromJavaxProviders(
      javax.inject.Provider<PrivacySdkInitializer> privacySdkInitializerProvider,
      javax.inject.Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it is stored.
    return new BaseSplashActivity_MembersInjector(Providers.asDaggerProvider(privacySdkInitializerProvider), Providers.asDaggerProvider(privacyStatusManagerProvider));
  }

  @Override
  public void injectMembers(BaseSplashActivity instance) {
    // The initializer is resolved and assigned before the status manager is requested, so any side
    // effects of the providers run in that order.
    injectPrivacySdkInitializer(instance, privacySdkInitializerProvider.get());
    injectPrivacyStatusManager(instance, privacyStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.splash.BaseSplashActivity.privacySdkInitializer")
  public static void injectPrivacySdkInitializer(BaseSplashActivity instance,
      PrivacySdkInitializer privacySdkInitializer) {
    // Direct field write with no null check; the field must be reachable from this package.
    instance.privacySdkInitializer = privacySdkInitializer;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.splash.BaseSplashActivity.privacyStatusManager")
  public static void injectPrivacyStatusManager(BaseSplashActivity instance,
      PrivacyStatusManager privacyStatusManager) {
    // The same direct write; calling it alone leaves privacySdkInitializer untouched.
    instance.privacyStatusManager = privacyStatusManager;
  }
}
