/*
 * Creates a NorsatiaCarViewModel each time get is called, pulling one value from each provider and
 * passing them to newInstance in constructor order. create and createJavax only store providers,
 * and createJavax first adapts javax.inject providers to Dagger's type. The factory caches no view
 * model, so reuse across configuration changes comes from the view model store, not from here.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.user.BadgeAndCarRepository;
import com.welvidor.natives.ivp.user.car.BuyCarUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds NorsatiaCarViewModel from three providers. The providers decide whether the dependencies are
 * shared, not this class.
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
public final class NorsatiaCarViewModel_Factory implements Factory<NorsatiaCarViewModel> {
  // Read on every get and never cached in this class.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider;

  public final Provider<BuyCarUseCase> buyCarUseCaseProvider;

  public NorsatiaCarViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<BuyCarUseCase> buyCarUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.badgeAndCarRepositoryProvider = badgeAndCarRepositoryProvider;
    this.buyCarUseCaseProvider = buyCarUseCaseProvider;
  }

  @Override
  public NorsatiaCarViewModel get() {
    // Arguments are evaluated left to right. If a later provider throws, the earlier providers
    // have already been called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), badgeAndCarRepositoryProvider.get(), buyCarUseCaseProvider.get());
  }

  // Takes the providers without calling them, so no dependency is resolved until the first get.
  public static NorsatiaCarViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<BuyCarUseCase> buyCarUseCaseProvider) {
    return new NorsatiaCarViewModel_Factory(savedStateHandleProvider, badgeAndCarRepositoryProvider, buyCarUseCaseProvider);
  }

  public static NorsatiaCarViewModel_Factory createJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      javax.inject.Provider<BuyCarUseCase> buyCarUseCaseProvider) {
    // Providers.asDaggerProvider wraps each javax provider, so the one constructor serves both
    // entry points.
    return new NorsatiaCarViewModel_Factory(Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider), Providers.<BadgeAndCarRepository>asDaggerProvider(badgeAndCarRepositoryProvider), Providers.<BuyCarUseCase>asDaggerProvider(buyCarUseCaseProvider));
  }

  // Calls the constructor directly with no provider lookup; the argument order must match
  // NorsatiaCarViewModel's constructor.
  public static NorsatiaCarViewModel newInstance(SavedStateHandle savedStateHandle,
      BadgeAndCarRepository badgeAndCarRepository, BuyCarUseCase buyCarUseCase) {
    return new NorsatiaCarViewModel(savedStateHandle, badgeAndCarRepository, buyCarUseCase);
  }
}
