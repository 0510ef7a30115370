package com.welvidor.rongim.message;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import app.util.Provider2;

import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;

/**
 * Unscoped, so every get() builds a new InAppNotificationHelper; spProvider must supply the
 * DefaultPrefs-qualified preferences.
 */
@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class InAppNotificationHelper_Factory implements Provider2 {
  private final Provider2 spProvider;

  private final Provider2 appScopeProvider;

  private final Provider2 imUserRepositoryProvider;

  private final Provider2 loggedInUserRepositoryProvider;

  /**
   * Private; instances come from create().
   */
  private InAppNotificationHelper_Factory(Provider2 spProvider,
      Provider2 appScopeProvider,
      Provider2 imUserRepositoryProvider,
      Provider2 loggedInUserRepositoryProvider) {
    this.spProvider = spProvider;
    this.appScopeProvider = appScopeProvider;
    this.imUserRepositoryProvider = imUserRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public InAppNotificationHelper get() {
    // Argument order follows the constructor. A provider wired to the wrong type fails with
    // ClassCastException on get(), not when the factory is created.
    return newInstance((SharedPreferences) spProvider.get(), (CoroutineScope) appScopeProvider.get(), (IMUserRepository) imUserRepositoryProvider.get(), (LoggedInUserRepository) loggedInUserRepositoryProvider.get());
  }

  public static InAppNotificationHelper_Factory create(Provider2 spProvider,
      Provider2 appScopeProvider,
      Provider2 imUserRepositoryProvider,
      Provider2 loggedInUserRepositoryProvider) {
    return new InAppNotificationHelper_Factory(spProvider, appScopeProvider, imUserRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static InAppNotificationHelper newInstance(SharedPreferences sp,
      CoroutineScope appScope, IMUserRepository imUserRepository,
      LoggedInUserRepository loggedInUserRepository) {
    return new InAppNotificationHelper(sp, appScope, imUserRepository, loggedInUserRepository);
  }
}
