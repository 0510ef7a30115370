/*
 * Creates WorshipViewModel instances from a single SavedStateHandle provider. create takes a
 * Dagger provider directly, and createFromJavaxProvider wraps a javax one first. Both end in a
 * factory whose get pulls a handle and calls newInstance.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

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
public final class WorshipViewModel_Factory implements Factory<WorshipViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorshipViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorshipViewModel get() {
    // The provider is asked on every get, and each call builds a new view model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static WorshipViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorshipViewModel_Factory(savedStateHandleProvider);
  }

  public static WorshipViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorshipViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Direct constructor call for callers that already hold a handle.
   */
  public static WorshipViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new WorshipViewModel(savedStateHandle);
  }
}
