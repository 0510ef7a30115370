/*
 * Supplies the AppDatabase by passing the application Context from its provider to
 * DatabaseModule.provideAppDatabase. get always routes through the static provideAppDatabase,
 * which throws via checkNotNullFromProvides if the module returns null. create and
 * createWithJavaxProvider only assemble the factory, and the latter first wraps a javax.inject
 * provider with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.common.di;

import android.content.Context;

import com.welvidor.ivp.core.data.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope recorded here is enforced by the component that holds this factory; get on
 * its own would call the module and build a new database every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static DatabaseModule_ProvideAppDatabaseFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
