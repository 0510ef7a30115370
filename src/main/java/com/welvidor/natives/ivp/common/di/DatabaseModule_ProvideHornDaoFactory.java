/*
 * Supplies a HornDao by resolving the AppDatabase from its provider and passing it to
 * DatabaseModule.provideHornDao. get on an instance and a direct call to the static provideHornDao
 * both go through the same null check. The two create variants differ only in the provider type
 * they accept.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.HornDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideHornDaoFactory implements Factory<HornDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHornDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HornDao get() {
    // Each call resolves the database anew from the provider and asks the module again, since this
    // factory records no scope and keeps no cached DAO.
    return provideHornDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHornDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHornDaoFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideHornDaoFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHornDaoFactory(module, Providers.<AppDatabase>asDaggerProvider(appDatabaseProvider));
  }

  public static HornDao provideHornDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideHornDao(appDatabase));
  }
}
