/*
 * Dagger factory that builds a PartitionManager from a Context provider and a SharedPreferences
 * provider. get() reads both providers on every call and passes the values to newInstance, which
 * calls the constructor directly, so each get() creates a new PartitionManager. The annotations
 * record the Singleton scope and the ApplicationContext and AppConfigPrefs qualifiers for the two
 * inputs.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.welvidor.ivp.core.di.AppConfigPrefs"})
@DaggerGenerated
public final class PartitionManager_Factory implements Factory<PartitionManager> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> spProvider;

  public PartitionManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> spProvider) {
    this.contextProvider = contextProvider;
    this.spProvider = spProvider;
  }

  @Override
  public PartitionManager get() {
    return newInstance(contextProvider.get(), spProvider.get());
  }

  public static PartitionManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spProvider) {
    return new PartitionManager_Factory(contextProvider, spProvider);
  }

  public static PartitionManager_Factory createWithJavaxProviders(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedPreferences> spProvider) {
    // Wraps javax.inject providers as Dagger providers, so both creation paths end in the same
    // constructor.
    return new PartitionManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(spProvider));
  }

  public static PartitionManager newInstance(Context context, SharedPreferences sp) {
    return new PartitionManager(context, sp);
  }
}
