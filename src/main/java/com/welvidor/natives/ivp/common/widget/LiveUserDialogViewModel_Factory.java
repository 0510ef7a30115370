/*
 * Builds LiveUserDialogViewModel instances from six providers: saved state, four use cases and an
 * application coroutine scope. get() asks every provider for a value on each call and passes the
 * values to newInstance in constructor order. The six arguments must therefore line up with the
 * view model's constructor. create and createJavax are the two ways to build the factory;
 * createJavax first adapts javax.inject providers.
 */
package com.welvidor.natives.ivp.common.widget;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.FollowUseCase;
import com.welvidor.natives.ivp.common.usecase.KickUseCase;
import com.welvidor.natives.ivp.common.usecase.ShutUpUseCase;
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveUserDialogViewModel_Factory implements Factory<LiveUserDialogViewModel> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<UserCardInfoUseCase> useCaseProvider;

  public final Provider<KickUseCase> kickUseCaseProvider;

  public final Provider<ShutUpUseCase> shutUpUseCaseProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public LiveUserDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserCardInfoUseCase> useCaseProvider, Provider<KickUseCase> kickUseCaseProvider,
      Provider<ShutUpUseCase> shutUpUseCaseProvider, Provider<FollowUseCase> followUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.useCaseProvider = useCaseProvider;
    this.kickUseCaseProvider = kickUseCaseProvider;
    this.shutUpUseCaseProvider = shutUpUseCaseProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public LiveUserDialogViewModel get() {
    // Calls each provider once per request, left to right. A provider that throws stops creation
    // before any view model exists.
    return newInstance(savedStateHandleProvider.get(), useCaseProvider.get(), kickUseCaseProvider.get(), shutUpUseCaseProvider.get(), followUseCaseProvider.get(), appScopeProvider.get());
  }

  public static LiveUserDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserCardInfoUseCase> useCaseProvider, Provider<KickUseCase> kickUseCaseProvider,
      Provider<ShutUpUseCase> shutUpUseCaseProvider, Provider<FollowUseCase> followUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new LiveUserDialogViewModel_Factory(savedStateHandleProvider, useCaseProvider, kickUseCaseProvider, shutUpUseCaseProvider, followUseCaseProvider, appScopeProvider);
  }

  public static LiveUserDialogViewModel_Factory createJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<UserCardInfoUseCase> useCaseProvider,
      javax.inject.Provider<KickUseCase> kickUseCaseProvider,
      javax.inject.Provider<ShutUpUseCase> shutUpUseCaseProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    // Each javax provider is wrapped on its own, and the argument order stays the same as in
    // create.
    return new LiveUserDialogViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(useCaseProvider), Providers.asDaggerProvider(kickUseCaseProvider), Providers.asDaggerProvider(shutUpUseCaseProvider), Providers.asDaggerProvider(followUseCaseProvider), Providers.asDaggerProvider(appScopeProvider));
  }

  /**
   * Direct constructor call that needs no providers; the parameter order is the one get() relies
   * on.
   */
  public static LiveUserDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      UserCardInfoUseCase useCase, KickUseCase kickUseCase, ShutUpUseCase shutUpUseCase,
      FollowUseCase followUseCase, CoroutineScope appScope) {
    return new LiveUserDialogViewModel(savedStateHandle, useCase, kickUseCase, shutUpUseCase, followUseCase, appScope);
  }
}
