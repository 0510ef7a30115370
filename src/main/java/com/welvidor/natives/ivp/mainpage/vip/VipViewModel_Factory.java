/*
 * Builds VipViewModel instances from a VipDataSource provider. The provider is fixed at
 * construction: create takes it directly, and createWithJavaxProvider wraps a javax.inject
 * provider first. Each get() pulls a data source and passes it to the static newInstance, which
 * calls the constructor. Nothing is cached here, so every get() yields a separate view model.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipViewModel_Factory implements Factory<VipViewModel> {
  public final Provider<VipDataSource> vipDataSourceProvider;

  public VipViewModel_Factory(Provider<VipDataSource> vipDataSourceProvider) {
    this.vipDataSourceProvider = vipDataSourceProvider;
  }

  @Override
  public VipViewModel get() {
    return newInstance(vipDataSourceProvider.get());
  }

  public static VipViewModel_Factory create(Provider<VipDataSource> vipDataSourceProvider) {
    return new VipViewModel_Factory(vipDataSourceProvider);
  }

  public static VipViewModel_Factory createWithJavaxProvider(
      javax.inject.Provider<VipDataSource> vipDataSourceProvider) {
    return new VipViewModel_Factory(Providers.asDaggerProvider(vipDataSourceProvider));
  }

  public static VipViewModel newInstance(VipDataSource vipDataSource) {
    return new VipViewModel(vipDataSource);
  }
}
