/*
 * Supplies a BlacklistDao from the AppDatabase through DatabaseModule.provideBlacklistDao. The
 * factory keeps the module instance and a database provider. Each get resolves the database and
 * hands it to the module via the static helper. The result then passes through
 * checkNotNullFromProvides, so a null from the module surfaces as an exception instead of an
 * injected null.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.BlacklistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means nothing is cached here, so every request for the DAO repeats both the
 * database lookup and the module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBlacklistDaoFactory implements Factory<BlacklistDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBlacklistDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BlacklistDao get() {
    return provideBlacklistDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBlacklistDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBlacklistDaoFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideBlacklistDaoFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBlacklistDaoFactory(module, Providers.<AppDatabase>asDaggerProvider(appDatabaseProvider));
  }

  public static BlacklistDao provideBlacklistDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlacklistDao(appDatabase));
  }
}
