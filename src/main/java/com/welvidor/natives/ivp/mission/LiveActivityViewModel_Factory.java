/*
 * Builds LiveActivityViewModel for Dagger from one SavedStateHandle provider. get reads the
 * provider and passes the handle to newInstance, which calls the constructor. create and
 * createFromJavax both build the factory; the second converts a javax provider first.
 */
package com.welvidor.natives.ivp.mission;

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
    "KotlinInternalInJava"
})
public final class LiveActivityViewModel_Factory implements Factory<LiveActivityViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveActivityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveActivityViewModel get() {
    // The provider is read on each call, so every get yields a separate view model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LiveActivityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LiveActivityViewModel_Factory(savedStateHandleProvider);
  }

  public static LiveActivityViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Adapting the javax provider keeps a single field type, whichever provider kind the caller
    // has.
    return new LiveActivityViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LiveActivityViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LiveActivityViewModel(savedStateHandle);
  }
}
