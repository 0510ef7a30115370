/*
 * Builds ProfileLoveDetailViewModel instances for Dagger: get asks the saved-state provider for a
 * value on every call and passes it to the constructor through newInstance. The factory holds the
 * provider rather than a resolved handle, so the lookup happens only when a view model is
 * requested. createFromJavaxProvider wraps a javax.inject provider first.
 */
package com.welvidor.natives.ivp.profile.love;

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
public final class ProfileLoveDetailViewModel_Factory implements Factory<ProfileLoveDetailViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProfileLoveDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileLoveDetailViewModel get() {
    // The provider is resolved here, not in the constructor, so each requested view model gets the
    // handle current at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ProfileLoveDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileLoveDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static ProfileLoveDetailViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileLoveDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Static, so code that already holds a handle can build the view model without a factory
   * instance.
   */
  public static ProfileLoveDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ProfileLoveDetailViewModel(savedStateHandle);
  }
}
