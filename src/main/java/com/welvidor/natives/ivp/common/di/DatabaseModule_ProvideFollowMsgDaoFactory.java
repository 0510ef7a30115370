/*
 * Supplies a FollowMsgDao derived from the AppDatabase via DatabaseModule.provideFollowMsgDao. The
 * module instance is fixed at construction, while the database is pulled from its provider only
 * inside get. Constructing the factory therefore touches neither the database provider nor the
 * module.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.FollowMsgDao;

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
public final class DatabaseModule_ProvideFollowMsgDaoFactory implements Factory<FollowMsgDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideFollowMsgDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FollowMsgDao get() {
    return provideFollowMsgDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFollowMsgDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideFollowMsgDaoFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideFollowMsgDaoFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideFollowMsgDaoFactory(module, Providers.<AppDatabase>asDaggerProvider(appDatabaseProvider));
  }

  /**
   * checkNotNullFromProvides turns a null returned by the module method into an exception, so the
   * DAO handed out here is never null.
   */
  public static FollowMsgDao provideFollowMsgDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFollowMsgDao(appDatabase));
  }
}
