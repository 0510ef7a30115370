/*
 * Supplies a Car1Dao by handing the AppDatabase obtained from its provider to
 * DatabaseModule.provideCar1Dao. create builds the factory from Dagger providers, while
 * createWithJavaxProvider first wraps a javax.inject provider with Providers.asDaggerProvider.
 * Both end up in the same constructor, so get behaves identically either way.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.Car1Dao;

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
public final class DatabaseModule_ProvideCar1DaoFactory implements Factory<Car1Dao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCar1DaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public Car1Dao get() {
    return provideCar1Dao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCar1DaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCar1DaoFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideCar1DaoFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCar1DaoFactory(module, Providers.<AppDatabase>asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Static, so a component can call the module method directly with an already resolved database
   * and skip the factory object; a null result throws instead of being returned.
   */
  public static Car1Dao provideCar1Dao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCar1Dao(appDatabase));
  }
}
