/*
 * Produces a MessageBorderDao for injection by passing an AppDatabase, taken from a provider, to
 * DatabaseModule.provideMessageBorderDao. The factory keeps the module and the database provider;
 * get combines them on each call. The static provideMessageBorderDao does the module call and null
 * check on its own, and the two create methods accept either a Dagger provider or a javax.inject
 * provider, adapting the latter.
 */
package com.welvidor.natives.ivp.common.di;

import com.welvidor.ivp.core.data.AppDatabase;
import com.welvidor.ivp.core.data.dao.MessageBorderDao;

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
public final class DatabaseModule_ProvideMessageBorderDaoFactory implements Factory<MessageBorderDao> {
  public final DatabaseModule databaseModule;

  public final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMessageBorderDaoFactory(DatabaseModule databaseModule,
      Provider<AppDatabase> appDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessageBorderDao get() {
    // The database provider is read on every call, and the empty ScopeMetadata leaves this binding
    // unscoped, so the DAO is only as shared as the AppDatabase binding and the module method make
    // it.
    return provideMessageBorderDao(databaseModule, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMessageBorderDaoFactory create(DatabaseModule databaseModule,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMessageBorderDaoFactory(databaseModule, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideMessageBorderDaoFactory createFromJavaxProvider(
      DatabaseModule databaseModule, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMessageBorderDaoFactory(databaseModule, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static MessageBorderDao provideMessageBorderDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageBorderDao(appDatabase));
  }
}
