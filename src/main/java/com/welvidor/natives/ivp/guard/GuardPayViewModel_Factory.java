/*
 * Builds GuardPayViewModel from a SavedStateHandle obtained through a provider. The provider is
 * stored at construction and read on each get. Every get therefore makes a new view model with
 * whatever handle the provider returns at that moment.
 */
package com.welvidor.natives.ivp.guard;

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
public final class GuardPayViewModel_Factory implements Factory<GuardPayViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public GuardPayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GuardPayViewModel get() {
    // The handle is fetched here, not in the constructor, so it is resolved only when a view model
    // is requested.
    return newInstance(savedStateHandleProvider.get());
  }

  public static GuardPayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GuardPayViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Accepts the javax.inject provider type and wraps it with Providers.asDaggerProvider, so both
   * provider types reach the same constructor.
   */
  public static GuardPayViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GuardPayViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Can be called without a factory instance when a handle is already at hand.
   */
  public static GuardPayViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new GuardPayViewModel(savedStateHandle);
  }
}
