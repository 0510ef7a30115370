/*
 * Builds ReportViewModel from three providers: a saved state handle, a user card info use case and
 * an empty data use case. get asks each provider for a value at call time and passes the three to
 * newInstance in constructor order. create and createFromJavaxProviders differ only in the
 * provider type they accept; the latter first adapts javax providers into Dagger ones.
 */
package com.welvidor.natives.ivp.chatroom.ui.report;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.usecase.UserCardInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  // The factory stores providers rather than their values, so each get call asks them again.
  // Whether that gives a new object depends on the scope of each binding.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public ReportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userCardInfoUseCaseProvider = userCardInfoUseCaseProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public ReportViewModel get() {
    // These arguments must stay in the same order as the ReportViewModel constructor parameters
    // used in newInstance.
    return newInstance(savedStateHandleProvider.get(), userCardInfoUseCaseProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new ReportViewModel_Factory(savedStateHandleProvider, userCardInfoUseCaseProvider, emptyDataUseCaseProvider);
  }

  public static ReportViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<UserCardInfoUseCase> userCardInfoUseCaseProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider so a single constructor
    // serves both entry paths.
    return new ReportViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(userCardInfoUseCaseProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  // Calls the constructor directly, with no provider involved, for use when all three dependencies
  // are already at hand.
  public static ReportViewModel newInstance(SavedStateHandle savedStateHandle,
      UserCardInfoUseCase userCardInfoUseCase, EmptyDataUseCase emptyDataUseCase) {
    return new ReportViewModel(savedStateHandle, userCardInfoUseCase, emptyDataUseCase);
  }
}
