/*
 * Supplies a DalvoTecDao to the dependency graph by asking DatabaseModule for it, using an
 * AppDatabase taken from a provider on each get call. The static create methods build the factory
 * from either a Dagger or a javax.inject provider. The static provideDalvoTecDao makes the module
 * call plus a null check, so callers that already hold both inputs can skip the factory.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.DalvoTecDao;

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
public final class DatabaseModule_ProvideDalvoTecDaoFactory implements Factory<DalvoTecDao> {
  public final DatabaseModule databaseModule;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideDalvoTecDaoFactory(DatabaseModule databaseModule,
      Provider<AppDatabase> appDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DalvoTecDao get() {
    // Nothing is cached here: each get asks the provider for a database and calls the module
    // again, so the DAO is shared only if those bindings share it.
    return provideDalvoTecDao(databaseModule, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDalvoTecDaoFactory create(DatabaseModule databaseModule,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideDalvoTecDaoFactory(databaseModule, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideDalvoTecDaoFactory createFromJavaxProvider(
      DatabaseModule databaseModule, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideDalvoTecDaoFactory(databaseModule, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static DalvoTecDao provideDalvoTecDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDalvoTecDao(appDatabase));
  }
}
