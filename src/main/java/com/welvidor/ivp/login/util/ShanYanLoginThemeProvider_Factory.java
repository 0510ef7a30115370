/*
 * Supplies ShanYanLoginThemeProvider objects to Dagger, each built around a PrivacyStatusManager
 * taken from the held provider when get() runs. The empty scope and qualifier metadata mark the
 * binding as unscoped and unqualified. The component therefore does not cache it, and each get()
 * yields a new theme provider.
 */
package com.welvidor.ivp.login.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShanYanLoginThemeProvider_Factory implements Factory<ShanYanLoginThemeProvider> {
  public final Provider<PrivacyStatusManager> privacyStatusManagerProvider;

  public ShanYanLoginThemeProvider_Factory(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    this.privacyStatusManagerProvider = privacyStatusManagerProvider;
  }

  @Override
  public ShanYanLoginThemeProvider get() {
    // Whether successive theme providers share one PrivacyStatusManager depends on how that
    // provider is bound, not on this factory.
    return newInstance(privacyStatusManagerProvider.get());
  }

  public static ShanYanLoginThemeProvider_Factory create(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    return new ShanYanLoginThemeProvider_Factory(privacyStatusManagerProvider);
  }

  public static ShanYanLoginThemeProvider_Factory create(
      javax.inject.Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    return new ShanYanLoginThemeProvider_Factory(Providers.asDaggerProvider(privacyStatusManagerProvider));
  }

  public static ShanYanLoginThemeProvider newInstance(PrivacyStatusManager privacyStatusManager) {
    return new ShanYanLoginThemeProvider(privacyStatusManager);
  }
}
