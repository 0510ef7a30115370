/*
 * Builds GuardRenewViewModel from a SavedStateHandle obtained through a stored provider. The
 * provider is kept from construction and read on each get. Each call therefore makes a new view
 * model using the handle the provider returns at that moment.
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
public final class GuardRenewViewModel_Factory implements Factory<GuardRenewViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public GuardRenewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GuardRenewViewModel get() {
    // Fetches the handle at call time rather than at construction, so it is resolved only when a
    // view model is requested.
    return newInstance(savedStateHandleProvider.get());
  }

  public static GuardRenewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GuardRenewViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider types reach
   * the same constructor.
   */
  public static GuardRenewViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GuardRenewViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Can be called without a factory instance when a handle is already available.
   */
  public static GuardRenewViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new GuardRenewViewModel(savedStateHandle);
  }
}
