/*
 * Builds PrivacyStatusManager objects for Dagger. get() takes a SharedPreferences from the held
 * provider and passes it to newInstance, which calls the constructor. The factory itself returns a
 * new manager on each get(). The Singleton scope metadata lets the component keep one shared
 * instance, and the qualifier metadata records which SharedPreferences binding is injected.
 */
package com.welvidor.ivp.login.util;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class PrivacyStatusManager_Factory implements Factory<PrivacyStatusManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrivacyStatusManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrivacyStatusManager get() {
    // Fetching the preferences inside get() defers resolving that dependency until a manager is
    // actually needed.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PrivacyStatusManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrivacyStatusManager_Factory(sharedPreferencesProvider);
  }

  public static PrivacyStatusManager_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrivacyStatusManager_Factory(Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static PrivacyStatusManager newInstance(SharedPreferences sharedPreferences) {
    return new PrivacyStatusManager(sharedPreferences);
  }
}
