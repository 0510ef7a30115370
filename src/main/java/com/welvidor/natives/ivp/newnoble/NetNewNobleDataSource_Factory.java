/*
 * Dagger factory that builds a NetNewNobleDataSource around an EmptyDataUseCase. The provider is
 * kept from construction and is asked again on every get(), and each get() calls the constructor
 * through newInstance. Whether the use case itself is shared therefore depends on how its own
 * binding is scoped. The static create variants accept either a Dagger provider or a javax.inject
 * provider, and the latter is wrapped before it is stored.
 */
package com.welvidor.natives.ivp.newnoble;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetNewNobleDataSource_Factory implements Factory<NetNewNobleDataSource> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public NetNewNobleDataSource_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public NetNewNobleDataSource get() {
    // The use case is fetched at this point rather than at construction, so nothing is resolved
    // until a data source is requested.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static NetNewNobleDataSource_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new NetNewNobleDataSource_Factory(emptyDataUseCaseProvider);
  }

  public static NetNewNobleDataSource_Factory createFromJavaxProvider(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new NetNewNobleDataSource_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static NetNewNobleDataSource newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new NetNewNobleDataSource(emptyDataUseCase);
  }
}
