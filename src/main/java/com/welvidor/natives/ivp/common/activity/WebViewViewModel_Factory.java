/*
 * Creates WebViewViewModel instances for dependency injection by drawing a SavedStateHandle and a
 * RoomCommonInfoUseCase from two providers whenever get is called. The static create methods only
 * wrap providers into a factory, and the javax variant first adapts javax.inject providers.
 * newInstance is the one place the view model constructor runs, so get and direct callers share
 * it.
 */
package com.welvidor.natives.ivp.common.activity;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.RoomCommonInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider;

  public WebViewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.roomCommonInfoUseCaseProvider = roomCommonInfoUseCaseProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Both providers are asked on each call and nothing is cached, so every get returns a fresh
    // view model.
    return newInstance(savedStateHandleProvider.get(), roomCommonInfoUseCaseProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider) {
    return new WebViewViewModel_Factory(savedStateHandleProvider, roomCommonInfoUseCaseProvider);
  }

  public static WebViewViewModel_Factory createWithJavaxProvidersOfT(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so that the same constructor
    // can store it.
    return new WebViewViewModel_Factory(Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider), Providers.<RoomCommonInfoUseCase>asDaggerProvider(roomCommonInfoUseCaseProvider));
  }

  public static WebViewViewModel newInstance(SavedStateHandle savedStateHandle,
      RoomCommonInfoUseCase roomCommonInfoUseCase) {
    return new WebViewViewModel(savedStateHandle, roomCommonInfoUseCase);
  }
}
