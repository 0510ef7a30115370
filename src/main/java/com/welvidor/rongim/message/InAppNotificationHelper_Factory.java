/*
 * Builds InAppNotificationHelper instances for the dependency graph. create stores four providers.
 * Each get() pulls a value from every provider, casts it to the matching constructor parameter
 * type and passes it to newInstance. The annotation metadata records that the SharedPreferences
 * dependency carries the DefaultPrefs qualifier.
 */
package com.welvidor.rongim.message;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class InAppNotificationHelper_Factory implements Provider {
  private final Provider spProvider;

  private final Provider appScopeProvider;

  private final Provider imUserRepositoryProvider;

  private final Provider loggedInUserRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private InAppNotificationHelper_Factory(Provider spProvider,
      Provider appScopeProvider,
      Provider imUserRepositoryProvider,
      Provider loggedInUserRepositoryProvider) {
    this.spProvider = spProvider;
    this.appScopeProvider = appScopeProvider;
    this.imUserRepositoryProvider = imUserRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public InAppNotificationHelper get() {
    // The providers are raw, so one bound to the wrong type fails here with a ClassCastException
    // rather than at compile time. Argument order follows the constructor: preferences, scope, IM
    // user repository, logged-in user repository.
    return newInstance((SharedPreferences) spProvider.get(), (CoroutineScope) appScopeProvider.get(), (IMUserRepository) imUserRepositoryProvider.get(), (LoggedInUserRepository) loggedInUserRepositoryProvider.get());
  }

  public static InAppNotificationHelper_Factory create(Provider spProvider,
      Provider appScopeProvider,
      Provider imUserRepositoryProvider,
      Provider loggedInUserRepositoryProvider) {
    return new InAppNotificationHelper_Factory(spProvider, appScopeProvider, imUserRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the helper without going through
   * providers.
   */
  public static InAppNotificationHelper newInstance(SharedPreferences sp,
      CoroutineScope appScope, IMUserRepository imUserRepository,
      LoggedInUserRepository loggedInUserRepository) {
    return new InAppNotificationHelper(sp, appScope, imUserRepository, loggedInUserRepository);
  }
}
