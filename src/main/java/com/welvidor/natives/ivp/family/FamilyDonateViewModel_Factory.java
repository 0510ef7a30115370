/*
 * Builds FamilyDonateViewModel instances from a SavedStateHandle, an application Context and an
 * EmptyDataUseCase. The three providers are captured at construction. Each get() resolves all
 * three and passes them to newInstance, the only constructor call, so a change to the view model's
 * parameters must be made there as well. With no scope recorded, every get() produces a new view
 * model.
 */
package com.welvidor.natives.ivp.family;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier means the injected Context is the application-wide one rather
 * than an Activity's.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FamilyDonateViewModel_Factory implements Factory<FamilyDonateViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Resolved per call; it is kept as a provider, not as a captured Context.
   */
  public final Provider<Context> contextProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FamilyDonateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public FamilyDonateViewModel get() {
    // Arguments are resolved in constructor order (handle, context, use case), and every call
    // builds a new view model.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static FamilyDonateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FamilyDonateViewModel_Factory(savedStateHandleProvider, contextProvider, emptyDataUseCaseProvider);
  }

  public static FamilyDonateViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // All three javax.inject providers are wrapped in the order the constructor expects; swapping
    // them would not compile, because their types differ.
    return new FamilyDonateViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FamilyDonateViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      EmptyDataUseCase emptyDataUseCase) {
    // No null check is needed here, because a constructor never returns null.
    return new FamilyDonateViewModel(savedStateHandle, context, emptyDataUseCase);
  }
}
