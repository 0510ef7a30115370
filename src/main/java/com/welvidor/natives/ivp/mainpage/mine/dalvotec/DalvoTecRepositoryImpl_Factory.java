/*
 * Builds DalvoTecRepositoryImpl instances for Dagger from three providers: a MobileService, a
 * DalvoTecDao and SharedPreferences. get takes one value from each provider and passes them, in
 * that order, to newInstance, which calls the constructor. The class metadata records the
 * Singleton scope and the DefaultPrefs qualifier for the graph. The factory itself keeps no
 * instance, so any caching happens in the component that holds it.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.dao.DalvoTecDao;
import com.welvidor.natives.ivp.common.http.networkapi.MobileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DalvoTecRepositoryImpl_Factory implements Factory<DalvoTecRepositoryImpl> {
  public final Provider<MobileService> mobileServiceProvider;

  public final Provider<DalvoTecDao> daoProvider;

  public final Provider<SharedPreferences> spProvider;

  public DalvoTecRepositoryImpl_Factory(Provider<MobileService> mobileServiceProvider,
      Provider<DalvoTecDao> daoProvider, Provider<SharedPreferences> spProvider) {
    this.mobileServiceProvider = mobileServiceProvider;
    this.daoProvider = daoProvider;
    this.spProvider = spProvider;
  }

  // Each call asks every provider again and constructs a new repository. Nothing is cached here.
  @Override
  public DalvoTecRepositoryImpl get() {
    return newInstance(mobileServiceProvider.get(), daoProvider.get(), spProvider.get());
  }

  public static DalvoTecRepositoryImpl_Factory create(Provider<MobileService> mobileServiceProvider,
      Provider<DalvoTecDao> daoProvider, Provider<SharedPreferences> spProvider) {
    return new DalvoTecRepositoryImpl_Factory(mobileServiceProvider, daoProvider, spProvider);
  }

  // Accepts javax.inject providers and adapts each one to a Dagger provider, so both kinds of
  // provider reach the same constructor through newInstance.
  public static DalvoTecRepositoryImpl_Factory createFromJavaxProviders(
      javax.inject.Provider<MobileService> mobileServiceProvider,
      javax.inject.Provider<DalvoTecDao> daoProvider,
      javax.inject.Provider<SharedPreferences> spProvider) {
    return new DalvoTecRepositoryImpl_Factory(Providers.asDaggerProvider(mobileServiceProvider), Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(spProvider));
  }

  public static DalvoTecRepositoryImpl newInstance(MobileService mobileService, DalvoTecDao dao,
      SharedPreferences sp) {
    return new DalvoTecRepositoryImpl(mobileService, dao, sp);
  }
}
