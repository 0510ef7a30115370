/*
 * Dagger factory that builds a FakeNewNobleDataSource from a Gson taken from a provider. The
 * provider is stored at construction and asked for a Gson on every get(), so each get() constructs
 * a new data source. The static create and newInstance helpers let generated component code build
 * either the factory or the instance directly.
 */
package com.welvidor.natives.ivp.newnoble;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakeNewNobleDataSource_Factory implements Factory<FakeNewNobleDataSource> {
  public final Provider<Gson> gsonProvider;

  public FakeNewNobleDataSource_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FakeNewNobleDataSource get() {
    return newInstance(gsonProvider.get());
  }

  public static FakeNewNobleDataSource_Factory create(Provider<Gson> gsonProvider) {
    return new FakeNewNobleDataSource_Factory(gsonProvider);
  }

  public static FakeNewNobleDataSource_Factory createFromJavaxProvider(
      javax.inject.Provider<Gson> gsonProvider) {
    // Wraps the javax.inject provider as a Dagger provider so the single constructor serves both
    // provider kinds.
    return new FakeNewNobleDataSource_Factory(Providers.asDaggerProvider(gsonProvider));
  }

  public static FakeNewNobleDataSource newInstance(Gson gson) {
    return new FakeNewNobleDataSource(gson);
  }
}
