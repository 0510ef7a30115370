/*
 * Builds RichLevelViewModel instances for Dagger by fetching a SavedStateHandle from the held
 * provider on each get() and passing it to the constructor through newInstance.
 */
package com.welvidor.natives.ivp.mainpage.mine;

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
public final class RichLevelViewModel_Factory implements Factory<RichLevelViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public RichLevelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RichLevelViewModel get() {
    // Constructs a new view model on every call; this factory caches no instance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static RichLevelViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RichLevelViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Wraps a javax provider as a Dagger provider so both provider styles reach the same
   * constructor.
   */
  public static RichLevelViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RichLevelViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static RichLevelViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new RichLevelViewModel(savedStateHandle);
  }
}
