/*
 * Supplies the SharedPreferences bound under the AppConfigPrefs qualifier by passing an
 * application Context to AppModule.provideAppConfigPrefs. The factory is built through either
 * create overload. Each get() then pulls a Context from contextProvider and routes it through the
 * static provideAppConfigSharedPreferences, which rejects a null result.
 */
package com.welvidor.natives.ivp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata here. get() caches nothing, so each call reaches
 * the module again unless the component wraps this factory in a caching layer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.welvidor.ivp.core.di.AppConfigPrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideAppConfigSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideAppConfigSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved at request time, not when the factory is constructed.
    return provideAppConfigSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideAppConfigSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppConfigSharedPreferencesFactory(module, contextProvider);
  }

  public static AppModule_ProvideAppConfigSharedPreferencesFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider in Dagger's Provider type so both create overloads produce
    // the same kind of factory.
    return new AppModule_ProvideAppConfigSharedPreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPreferences provideAppConfigSharedPreferences(AppModule instance,
      Context context) {
    // A null from the module raises a NullPointerException here instead of being handed to the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigPrefs(context));
  }
}
