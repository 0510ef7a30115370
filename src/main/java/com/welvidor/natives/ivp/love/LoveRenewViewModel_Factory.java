/*
 * Builds LoveRenewViewModel instances from a provider of SavedStateHandle. Either static create
 * method stores the provider once. Each get then pulls a handle from it and passes it to
 * newInstance, which calls the constructor directly.
 */
package com.welvidor.natives.ivp.love;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoveRenewViewModel_Factory implements Factory<LoveRenewViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public LoveRenewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LoveRenewViewModel get() {
    // The provider is queried on every call, so each new view model receives whatever handle the
    // binding supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LoveRenewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoveRenewViewModel_Factory(savedStateHandleProvider);
  }

  public static LoveRenewViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type, so both creation routes store the
    // same field type.
    return new LoveRenewViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LoveRenewViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LoveRenewViewModel(savedStateHandle);
  }
}
