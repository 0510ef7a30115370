/*
 * Dagger factory that builds a SkillViewModel from a SavedStateHandle obtained through a provider.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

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
public final class SkillViewModel_Factory implements Factory<SkillViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public SkillViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SkillViewModel get() {
    // Each call pulls a handle from the provider and builds a new view model; no instance is
    // reused.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SkillViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SkillViewModel_Factory(savedStateHandleProvider);
  }

  public static SkillViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps a javax.inject provider as Dagger's Provider, so either kind of caller can create this
    // factory.
    return new SkillViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static SkillViewModel newInstance(SavedStateHandle savedStateHandle) {
    // Static construction path that needs no factory instance, usable when a handle is already
    // available.
    return new SkillViewModel(savedStateHandle);
  }
}
