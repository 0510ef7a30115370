/*
 * Supplies a WelnoVoDao from the AppDatabase. get resolves the database from its provider and
 * passes it, with the stored DatabaseModule, to the static provideAvatarDao. That method calls the
 * module's provideWelnoVoDao and checks the result for null. create and createWithJavaxProvider
 * only build the factory, and the javax variant adapts its provider first.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.WelnoVoDao;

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
public final class DatabaseModule_ProvideAvatarDaoFactory implements Factory<WelnoVoDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAvatarDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WelnoVoDao get() {
    // The database provider is queried on every call; this factory keeps nothing between calls.
    return provideAvatarDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAvatarDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAvatarDaoFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideAvatarDaoFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAvatarDaoFactory(module, Providers.<AppDatabase>asDaggerProvider(appDatabaseProvider));
  }

  public static WelnoVoDao provideAvatarDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from provideWelnoVoDao makes checkNotNullFromProvides throw, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWelnoVoDao(appDatabase));
  }
}
