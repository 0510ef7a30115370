/*
 * Creates a NorsatiaUserViewModel on every get from five providers: a saved state handle and four
 * use cases, passed to newInstance in constructor order. Both static creators only store
 * providers, with createJavax adapting javax.inject ones first, so construction and all dependency
 * lookups wait until get. No instance is cached here, so sharing one view model per screen depends
 * on the view model store around it.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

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

/**
 * Builds NorsatiaUserViewModel from a saved state handle and four use cases. The providers decide
 * whether these are shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NorsatiaUserViewModel_Factory implements Factory<NorsatiaUserViewModel> {
  // Each of these five providers is queried once per get, in declaration order.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public final Provider<KickUseCase> kickUseCaseProvider;

  public final Provider<ShutUpUseCase> shutUpUseCaseProvider;

  public NorsatiaUserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider, Provider<KickUseCase> kickUseCaseProvider,
      Provider<ShutUpUseCase> shutUpUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userCardInfoUseCaseProvider = userCardInfoUseCaseProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.kickUseCaseProvider = kickUseCaseProvider;
    this.shutUpUseCaseProvider = shutUpUseCaseProvider;
  }

  @Override
  public NorsatiaUserViewModel get() {
    // Arguments are evaluated left to right. A throw from kickUseCaseProvider, for example, comes
    // after three providers were already called, and the constructor is never reached.
    return newInstance(savedStateHandleProvider.get(), userCardInfoUseCaseProvider.get(), followUseCaseProvider.get(), kickUseCaseProvider.get(), shutUpUseCaseProvider.get());
  }

  // Returns a new factory on each call and does not invoke the providers here.
  public static NorsatiaUserViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider, Provider<KickUseCase> kickUseCaseProvider,
      Provider<ShutUpUseCase> shutUpUseCaseProvider) {
    return new NorsatiaUserViewModel_Factory(savedStateHandleProvider, userCardInfoUseCaseProvider, followUseCaseProvider, kickUseCaseProvider, shutUpUseCaseProvider);
  }

  public static NorsatiaUserViewModel_Factory createJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider,
      javax.inject.Provider<KickUseCase> kickUseCaseProvider,
      javax.inject.Provider<ShutUpUseCase> shutUpUseCaseProvider) {
    // Each javax provider is wrapped by Providers.asDaggerProvider, so a single constructor serves
    // both entry points.
    return new NorsatiaUserViewModel_Factory(Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider), Providers.<UserCardInfoUseCase>asDaggerProvider(userCardInfoUseCaseProvider), Providers.<FollowUseCase>asDaggerProvider(followUseCaseProvider), Providers.<KickUseCase>asDaggerProvider(kickUseCaseProvider), Providers.<ShutUpUseCase>asDaggerProvider(shutUpUseCaseProvider));
  }

  // Calls the constructor directly with no provider lookup; the argument order must match
  // NorsatiaUserViewModel's constructor.
  public static NorsatiaUserViewModel newInstance(SavedStateHandle savedStateHandle,
      UserCardInfoUseCase userCardInfoUseCase, FollowUseCase followUseCase,
      KickUseCase kickUseCase, ShutUpUseCase shutUpUseCase) {
    // All five parameter types differ, so passing them out of order fails to compile rather than
    // silently mixing dependencies.
    return new NorsatiaUserViewModel(savedStateHandle, userCardInfoUseCase, followUseCase, kickUseCase, shutUpUseCase);
  }
}
