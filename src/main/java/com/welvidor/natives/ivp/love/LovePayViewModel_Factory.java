/*
 * Builds LovePayViewModel for Dagger from a SavedStateHandle provider. get asks the provider for a
 * handle on each call and passes it to newInstance. create wraps a Dagger provider directly.
 * createFromJavax first adapts a javax.inject provider with Providers.asDaggerProvider, so both
 * paths end in the same constructor.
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
public final class LovePayViewModel_Factory implements Factory<LovePayViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public LovePayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LovePayViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static LovePayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LovePayViewModel_Factory(savedStateHandleProvider);
  }

  public static LovePayViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LovePayViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Calls the constructor directly, so the ViewModel can also be built outside the factory from
   * any supplied handle.
   */
  public static LovePayViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LovePayViewModel(savedStateHandle);
  }
}
