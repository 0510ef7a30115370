/*
 * Builds MessageBorderViewModel instances from four providers: a saved-state handle, a coroutine
 * scope, shared preferences and a MessageBorderDao. get() asks each provider for a value in
 * constructor order and passes the values to newInstance, so each call yields a new ViewModel
 * built from whatever the providers return at that moment. The two static creators accept Dagger
 * or javax providers, and the javax ones are adapted first.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.MessageBorderDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class MessageBorderViewModel_Factory implements Factory<MessageBorderViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<SharedPreferences> sharedPrefsProvider;

  public final Provider<MessageBorderDao> borderDaoProvider;

  public MessageBorderViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<SharedPreferences> spProvider,
      Provider<MessageBorderDao> borderDaoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appScopeProvider = appScopeProvider;
    this.sharedPrefsProvider = spProvider;
    this.borderDaoProvider = borderDaoProvider;
  }

  @Override
  public MessageBorderViewModel get() {
    // Providers are queried on every call and nothing is cached here, so any scoping is left to
    // the providers themselves.
    return newInstance(savedStateHandleProvider.get(), appScopeProvider.get(), sharedPrefsProvider.get(), borderDaoProvider.get());
  }

  public static MessageBorderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<SharedPreferences> spProvider,
      Provider<MessageBorderDao> borderDaoProvider) {
    return new MessageBorderViewModel_Factory(savedStateHandleProvider, appScopeProvider, spProvider, borderDaoProvider);
  }

  public static MessageBorderViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<MessageBorderDao> borderDaoProvider) {
    // Each javax provider is wrapped by Providers.asDaggerProvider, so the resulting factory
    // behaves the same as one built by create().
    return new MessageBorderViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(borderDaoProvider));
  }

  /**
   * Builds the ViewModel straight from concrete values without touching any provider.
   */
  public static MessageBorderViewModel newInstance(SavedStateHandle savedStateHandle,
      CoroutineScope appScope, SharedPreferences sp, MessageBorderDao borderDao) {
    return new MessageBorderViewModel(savedStateHandle, appScope, sp, borderDao);
  }
}
