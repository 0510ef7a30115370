/*
 * Builds HostCategoryListViewModel instances for Dagger from a SavedStateHandle provider and a
 * Gson provider. Each get() call pulls a value from both providers and passes them to newInstance,
 * the single place the constructor is called. The two create overloads differ only in whether
 * javax.inject providers are first adapted with Providers.asDaggerProvider.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

import androidx.lifecycle.SavedStateHandle;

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
public final class HostCategoryListViewModel_Factory implements Factory<HostCategoryListViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<Gson> gsonProvider;

  public HostCategoryListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Gson> gsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HostCategoryListViewModel get() {
    // Arguments follow the constructor's order: the saved state handle first, then Gson.
    return newInstance(savedStateHandleProvider.get(), gsonProvider.get());
  }

  public static HostCategoryListViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Adapting here lets callers holding javax.inject providers reach the same constructor as the
    // Dagger-provider overload.
    return new HostCategoryListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static HostCategoryListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Gson> gsonProvider) {
    return new HostCategoryListViewModel_Factory(savedStateHandleProvider, gsonProvider);
  }

  public static HostCategoryListViewModel newInstance(SavedStateHandle savedStateHandle,
      Gson gson) {
    return new HostCategoryListViewModel(savedStateHandle, gson);
  }
}
