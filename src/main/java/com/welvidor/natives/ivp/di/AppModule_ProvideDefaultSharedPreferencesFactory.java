/*
 * Supplies the SharedPreferences bound under the DefaultPrefs qualifier by handing an application
 * Context to AppModule.provideDefaultPrefs. After construction through create, each get() resolves
 * a Context from contextProvider and passes it to the static provideDefaultSharedPreferences,
 * which rejects a null result.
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
 * The Singleton scope is metadata only. get() does no caching itself, so any reuse depends on the
 * component holding the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.welvidor.ivp.core.di.DefaultPrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideDefaultSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is looked up on every call rather than captured once at construction.
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideDefaultSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  public static AppModule_ProvideDefaultSharedPreferencesFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so the stored field is always a Dagger Provider.
    return new AppModule_ProvideDefaultSharedPreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPreferences provideDefaultSharedPreferences(AppModule instance,
      Context context) {
    // A null from provideDefaultPrefs raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPrefs(context));
  }
}
