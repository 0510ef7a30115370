/*
 * Builds ProfileGuardianDetailViewModel instances for Dagger. Each get call pulls a
 * SavedStateHandle and a GuardianListUseCase from the two providers and passes them to
 * newInstance, which calls the constructor directly. The static create methods only wrap the
 * providers, and the javax variant first adapts javax.inject providers to Dagger's Provider type.
 */
package com.welvidor.natives.ivp.profile.guardian;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.guard.GuardianListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileGuardianDetailViewModel_Factory implements Factory<ProfileGuardianDetailViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<GuardianListUseCase> guardianListUseCaseProvider;

  public ProfileGuardianDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GuardianListUseCase> guardianListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.guardianListUseCaseProvider = guardianListUseCaseProvider;
  }

  @Override
  public ProfileGuardianDetailViewModel get() {
    // The providers are read again on every call, so each get builds a new view model from
    // whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), guardianListUseCaseProvider.get());
  }

  public static ProfileGuardianDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GuardianListUseCase> guardianListUseCaseProvider) {
    return new ProfileGuardianDetailViewModel_Factory(savedStateHandleProvider, guardianListUseCaseProvider);
  }

  public static ProfileGuardianDetailViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GuardianListUseCase> guardianListUseCaseProvider) {
    // Both javax providers are wrapped by Providers.asDaggerProvider so one constructor serves
    // both provider types.
    return new ProfileGuardianDetailViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(guardianListUseCaseProvider));
  }

  public static ProfileGuardianDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GuardianListUseCase guardianListUseCase) {
    return new ProfileGuardianDetailViewModel(savedStateHandle, guardianListUseCase);
  }
}
