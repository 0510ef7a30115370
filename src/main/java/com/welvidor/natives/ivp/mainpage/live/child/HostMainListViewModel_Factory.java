/*
 * Builds HostMainListViewModel instances for Dagger from a Gson provider. Each get() call takes a
 * Gson from the provider and passes it to newInstance, the single place the constructor is called.
 * The two create overloads differ only in whether a javax.inject provider is first adapted with
 * Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HostMainListViewModel_Factory implements Factory<HostMainListViewModel> {
  public final Provider<Gson> gsonProvider;

  public HostMainListViewModel_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HostMainListViewModel get() {
    return newInstance(gsonProvider.get());
  }

  public static HostMainListViewModel_Factory create(
      javax.inject.Provider<Gson> gsonProvider) {
    // Adapting here lets callers holding a javax.inject provider reach the same constructor as the
    // Dagger-provider overload.
    return new HostMainListViewModel_Factory(Providers.asDaggerProvider(gsonProvider));
  }

  public static HostMainListViewModel_Factory create(Provider<Gson> gsonProvider) {
    return new HostMainListViewModel_Factory(gsonProvider);
  }

  public static HostMainListViewModel newInstance(Gson gson) {
    return new HostMainListViewModel(gson);
  }
}
