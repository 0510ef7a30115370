/*
 * Dagger factory that builds LogoutViewModel from three providers: a DataStore of QqLoginPrefs, a
 * PrivacyStatusManager and an EmptyDataUseCase. The static create methods wrap the providers in a
 * factory. get resolves the providers and hands the values to newInstance, which calls the
 * constructor. ScopeMetadata names no scope, so every get call yields a new view model.
 */
package com.welvidor.natives.ivp.setting;

import androidx.datastore.core.DataStore;

import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.natives.ivp.QqLoginPrefs;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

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
    "rawtypes"
})
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  // The factory keeps providers rather than values, so each one is read again on every get call
  // instead of once at construction.
  public final Provider<DataStore<QqLoginPrefs>> qqLoginPrefsStoreProvider;

  public final Provider<PrivacyStatusManager> privacyStatusManagerProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public LogoutViewModel_Factory(
      Provider<DataStore<QqLoginPrefs>> qqLoginPrefsStoreProvider,
      Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.qqLoginPrefsStoreProvider = qqLoginPrefsStoreProvider;
    this.privacyStatusManagerProvider = privacyStatusManagerProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Providers are resolved left to right on each call. If any of them throws, no view model is
    // built.
    return newInstance(qqLoginPrefsStoreProvider.get(), privacyStatusManagerProvider.get(), emptyDataUseCaseProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<DataStore<QqLoginPrefs>> qqLoginPrefsStoreProvider,
      Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new LogoutViewModel_Factory(qqLoginPrefsStoreProvider, privacyStatusManagerProvider, emptyDataUseCaseProvider);
  }

  public static LogoutViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<DataStore<QqLoginPrefs>> qqLoginPrefsStoreProvider,
      javax.inject.Provider<PrivacyStatusManager> privacyStatusManagerProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Each javax.inject provider is adapted to Dagger's Provider type through
    // Providers.asDaggerProvider, so both static entry points produce the same kind of factory.
    return new LogoutViewModel_Factory(Providers.asDaggerProvider(qqLoginPrefsStoreProvider), Providers.asDaggerProvider(privacyStatusManagerProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  // Builds the view model from values that are already resolved and skips the providers; get
  // delegates here.
  public static LogoutViewModel newInstance(DataStore<QqLoginPrefs> qqLoginPrefsStore,
      PrivacyStatusManager privacyStatusManager, EmptyDataUseCase emptyDataUseCase) {
    return new LogoutViewModel(qqLoginPrefsStore, privacyStatusManager, emptyDataUseCase);
  }
}
