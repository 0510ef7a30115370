/*
 * Dagger factory for NewNobleViewModel that passes it a NetNewNobleDataSource taken from a
 * provider on each get(). The parameter is the concrete network class, not the NewNobleDataSource
 * interface, so this binding always builds the view model with the network-backed source rather
 * than the fake one. The static create and newInstance helpers are the entry points that generated
 * component code calls.
 */
package com.welvidor.natives.ivp.newnoble;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewNobleViewModel_Factory implements Factory<NewNobleViewModel> {
  public final Provider<NetNewNobleDataSource> dataSourceProvider;

  public NewNobleViewModel_Factory(Provider<NetNewNobleDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NewNobleViewModel get() {
    return newInstance(dataSourceProvider.get());
  }

  public static NewNobleViewModel_Factory create(
      Provider<NetNewNobleDataSource> dataSourceProvider) {
    return new NewNobleViewModel_Factory(dataSourceProvider);
  }

  public static NewNobleViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<NetNewNobleDataSource> dataSourceProvider) {
    return new NewNobleViewModel_Factory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static NewNobleViewModel newInstance(NetNewNobleDataSource dataSource) {
    return new NewNobleViewModel(dataSource);
  }
}
