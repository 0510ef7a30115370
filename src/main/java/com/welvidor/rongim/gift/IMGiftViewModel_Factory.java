/*
 * Builds an IMGiftViewModel from four providers: a SavedStateHandle, a GiftListUseCase, a
 * QueryBalanceUseCase and SharedPreferences, with DefaultPrefs listed as the qualifier the factory
 * uses. get() pulls one value from each provider and passes them to newInstance in constructor
 * order. The static create methods build the factory from either Dagger or javax providers.
 */
package com.welvidor.rongim.gift;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.QueryBalanceUseCase;
import com.welvidor.natives.ivp.gift.GiftListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class IMGiftViewModel_Factory implements Factory<IMGiftViewModel> {
  public final Provider<SavedStateHandle> handleProvider;

  public final Provider<GiftListUseCase> giftListUseCaseProvider;

  public final Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public IMGiftViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<GiftListUseCase> giftListUseCaseProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.handleProvider = handleProvider;
    this.giftListUseCaseProvider = giftListUseCaseProvider;
    this.queryBalanceUseCaseProvider = queryBalanceUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IMGiftViewModel get() {
    // Each get() makes a new view model and asks every provider again; the argument order matches
    // the IMGiftViewModel constructor.
    return newInstance(handleProvider.get(), giftListUseCaseProvider.get(), queryBalanceUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static IMGiftViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<GiftListUseCase> giftListUseCaseProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IMGiftViewModel_Factory(handleProvider, giftListUseCaseProvider, queryBalanceUseCaseProvider, sharedPreferencesProvider);
  }

  public static IMGiftViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> handleProvider,
      javax.inject.Provider<GiftListUseCase> giftListUseCaseProvider,
      javax.inject.Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each javax provider is adapted with Providers.asDaggerProvider, so both entry points end in
    // the same constructor.
    return new IMGiftViewModel_Factory(Providers.asDaggerProvider(handleProvider), Providers.asDaggerProvider(giftListUseCaseProvider), Providers.asDaggerProvider(queryBalanceUseCaseProvider), Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  /**
   * Direct constructor call that needs no providers, for example to build the view model by hand
   * with stubbed use cases.
   */
  public static IMGiftViewModel newInstance(SavedStateHandle handle, GiftListUseCase giftListUseCase,
      QueryBalanceUseCase queryBalanceUseCase, SharedPreferences preferences) {
    return new IMGiftViewModel(handle, giftListUseCase, queryBalanceUseCase, preferences);
  }
}
