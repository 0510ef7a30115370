/*
 * Creates FansViewModel objects for the injection graph. Each get() takes a SavedStateHandle from
 * the held provider and passes it to newInstance, which calls the constructor. createFromJavax
 * adapts a javax provider first and otherwise builds the same factory as create.
 */
package com.welvidor.natives.ivp.chatroom.rank;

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
public final class FansViewModel_Factory implements Factory<FansViewModel> {
  /**
   * Queried on each get(), so every new view model is built with the handle the graph provides at
   * that call.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public FansViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FansViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static FansViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FansViewModel_Factory(savedStateHandleProvider);
  }

  public static FansViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FansViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static FansViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FansViewModel(savedStateHandle);
  }
}
