/*
 * Exposes IMUserDao to injection. get fetches an AppDatabase from the stored provider and hands
 * it, with the stored DatabaseModule, to the static provideIMUserDao, which calls the module and
 * rejects a null result. create and createFromJavaxProvider differ only in the provider type they
 * accept; the latter adapts a javax.inject provider first.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.IMUserDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DatabaseModule_ProvideIMUserDaoFactory implements Factory<IMUserDao> {
  public final DatabaseModule databaseModule;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideIMUserDaoFactory(DatabaseModule databaseModule,
      Provider<AppDatabase> appDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IMUserDao get() {
    return provideIMUserDao(databaseModule, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIMUserDaoFactory create(DatabaseModule databaseModule,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideIMUserDaoFactory(databaseModule, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideIMUserDaoFactory createFromJavaxProvider(
      DatabaseModule databaseModule, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideIMUserDaoFactory(databaseModule, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static IMUserDao provideIMUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A module method that returns null makes checkNotNullFromProvides throw a
    // NullPointerException here instead of letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIMUserDao(appDatabase));
  }
}
