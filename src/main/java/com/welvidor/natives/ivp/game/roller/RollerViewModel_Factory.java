/*
 * Dagger factory for RollerViewModel. get pulls a SavedStateHandle from the stored provider on
 * each call and passes it to newInstance, which runs the constructor, so every call builds a fresh
 * ViewModel.
 */
package com.welvidor.natives.ivp.game.roller;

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
public final class RollerViewModel_Factory implements Factory<RollerViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public RollerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RollerViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Adapts a javax.inject provider into a Dagger provider, so both create overloads end in the
   * same constructor.
   */
  public static RollerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RollerViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static RollerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RollerViewModel_Factory(savedStateHandleProvider);
  }

  public static RollerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new RollerViewModel(savedStateHandle);
  }
}
