/*
 * Supplies a BadgeDao by fetching the AppDatabase from its provider and asking
 * DatabaseModule.provideBadgeDao for the DAO. get funnels through the static provideBadgeDao,
 * which throws on a null return. The two create methods differ only in whether the database
 * provider is a Dagger one or a javax.inject one.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.BadgeDao;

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
public final class DatabaseModule_ProvideBadgeDaoFactory implements Factory<BadgeDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBadgeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BadgeDao get() {
    // The database provider is consulted on each call; whether that yields one shared database
    // depends on how that provider is scoped, not on this factory.
    return provideBadgeDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBadgeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBadgeDaoFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideBadgeDaoFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBadgeDaoFactory(module, Providers.<AppDatabase>asDaggerProvider(appDatabaseProvider));
  }

  public static BadgeDao provideBadgeDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeDao(appDatabase));
  }
}
