/*
 * Builds LiveDurationViewModel instances for Dagger from a SavedStateHandle. The factory stores a
 * provider, and each get() asks that provider for a handle and passes it to newInstance(). Each
 * create() call makes a new factory object that holds its own provider. The javax variant wraps
 * its argument before building the same kind of factory.
 */
package com.welvidor.natives.ivp.livemanage.duration;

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
    "rawtypes"
})
public final class LiveDurationViewModel_Factory implements Factory<LiveDurationViewModel> {
  // Held rather than resolved up front, so a handle is fetched only when a view model is
  // requested.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveDurationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveDurationViewModel get() {
    // A handle is requested on every call, so each new view model gets whatever the provider
    // returns at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LiveDurationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LiveDurationViewModel_Factory(savedStateHandleProvider);
  }

  // Adapts a javax.inject provider to a Dagger provider.
  public static LiveDurationViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LiveDurationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LiveDurationViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LiveDurationViewModel(savedStateHandle);
  }
}
