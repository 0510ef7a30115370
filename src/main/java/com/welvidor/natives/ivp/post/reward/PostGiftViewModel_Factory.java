/*
 * Builds PostGiftViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * QueryBalanceUseCase and a SharedPreferences. Each get pulls one value from every provider and
 * hands them to newInstance in constructor order. The create overloads take either Dagger or
 * javax.inject providers and adapt the latter with Providers.asDaggerProvider. newInstance builds
 * the view model directly from values the caller already holds.
 */
package com.welvidor.natives.ivp.post.reward;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.QueryBalanceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class PostGiftViewModel_Factory implements Factory<PostGiftViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider;

  /**
   * The class lists DefaultPrefs in its qualifier metadata, so a dependency of this factory is
   * requested with that qualifier rather than as a plain type.
   */
  public final Provider<SharedPreferences> spProvider;

  public PostGiftViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<SharedPreferences> spProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.queryBalanceUseCaseProvider = queryBalanceUseCaseProvider;
    this.spProvider = spProvider;
  }

  @Override
  public PostGiftViewModel get() {
    // All three providers are called again on every get, so sharing between view models depends
    // only on how each binding is scoped.
    return newInstance(savedStateHandleProvider.get(), queryBalanceUseCaseProvider.get(), spProvider.get());
  }

  public static PostGiftViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<SharedPreferences> spProvider) {
    return new PostGiftViewModel_Factory(savedStateHandleProvider, queryBalanceUseCaseProvider, spProvider);
  }

  public static PostGiftViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      javax.inject.Provider<SharedPreferences> spProvider) {
    return new PostGiftViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(queryBalanceUseCaseProvider), Providers.asDaggerProvider(spProvider));
  }

  /**
   * Skips the providers entirely; the arguments must follow the constructor's order: handle, use
   * case, preferences.
   */
  public static PostGiftViewModel newInstance(SavedStateHandle savedStateHandle,
      QueryBalanceUseCase queryBalanceUseCase, SharedPreferences sp) {
    return new PostGiftViewModel(savedStateHandle, queryBalanceUseCase, sp);
  }
}
