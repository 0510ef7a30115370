/*
 * Builds BadgeAndCarRepository for Dagger from five providers: an application coroutine scope, the
 * badge-and-car data source, the badge and car DAOs, and shared preferences. create and
 * createFromJavaxProviders both end in the constructor, and the latter first wraps each javax
 * provider. get resolves every provider and hands the results to newInstance, which calls the
 * repository constructor.
 */
package com.welvidor.natives.ivp.user;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.dao.BadgeDao;
import com.welvidor.ivp.core.data.dao.Car1Dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope appears here only as metadata. get itself constructs a new repository each
 * time, so keeping a single instance is up to the component that uses this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class BadgeAndCarRepository_Factory implements Factory<BadgeAndCarRepository> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<BadgeAndCarDataSource> badgeAndCarDataSourceProvider;

  public final Provider<BadgeDao> badgeDaoProvider;

  public final Provider<Car1Dao> car1DaoProvider;

  public final Provider<SharedPreferences> spProvider;

  public BadgeAndCarRepository_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<BadgeAndCarDataSource> badgeAndCarDataSourceProvider,
      Provider<BadgeDao> badgeDaoProvider, Provider<Car1Dao> car1DaoProvider,
      Provider<SharedPreferences> spProvider) {
    this.appScopeProvider = appScopeProvider;
    this.badgeAndCarDataSourceProvider = badgeAndCarDataSourceProvider;
    this.badgeDaoProvider = badgeDaoProvider;
    this.car1DaoProvider = car1DaoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public BadgeAndCarRepository get() {
    // Providers are asked in constructor argument order: scope, data source, badge DAO, car DAO,
    // then preferences. Each get may itself create or look up its object.
    return newInstance(appScopeProvider.get(), badgeAndCarDataSourceProvider.get(), badgeDaoProvider.get(), car1DaoProvider.get(), spProvider.get());
  }

  public static BadgeAndCarRepository_Factory create(
      Provider<CoroutineScope> appScopeProvider,
      Provider<BadgeAndCarDataSource> badgeAndCarDataSourceProvider,
      Provider<BadgeDao> badgeDaoProvider, Provider<Car1Dao> car1DaoProvider,
      Provider<SharedPreferences> spProvider) {
    return new BadgeAndCarRepository_Factory(appScopeProvider, badgeAndCarDataSourceProvider, badgeDaoProvider, car1DaoProvider, spProvider);
  }

  public static BadgeAndCarRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<BadgeAndCarDataSource> badgeAndCarDataSourceProvider,
      javax.inject.Provider<BadgeDao> badgeDaoProvider,
      javax.inject.Provider<Car1Dao> car1DaoProvider,
      javax.inject.Provider<SharedPreferences> spProvider) {
    // Each javax provider is adapted with Providers.asDaggerProvider, so the constructor only
    // deals with Dagger's own Provider type.
    return new BadgeAndCarRepository_Factory(Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(badgeAndCarDataSourceProvider), Providers.asDaggerProvider(badgeDaoProvider), Providers.asDaggerProvider(car1DaoProvider), Providers.asDaggerProvider(spProvider));
  }

  public static BadgeAndCarRepository newInstance(CoroutineScope appScope,
      BadgeAndCarDataSource badgeAndCarDataSource, BadgeDao badgeDao, Car1Dao car1Dao,
      SharedPreferences sp) {
    return new BadgeAndCarRepository(appScope, badgeAndCarDataSource, badgeDao, car1Dao, sp);
  }
}
