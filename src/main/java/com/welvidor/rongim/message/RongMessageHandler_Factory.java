/*
 * Builds RongMessageHandler from seven dependencies. create stores one provider per constructor
 * parameter. get() resolves all seven in parameter order, casts each and delegates to newInstance.
 * The metadata marks the handler as Singleton-scoped, yet the factory itself builds a new handler
 * on every get(). The Context comes through the ApplicationContext qualifier.
 */
package com.welvidor.rongim.message;

import android.content.Context;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import app.unreadcount.UnreadCountStore;

import dagger.internal.Provider;

import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;

/**
 * Scope and qualifier are recorded here only as annotation metadata; nothing in this class reads
 * them at runtime.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RongMessageHandler_Factory implements Provider {
  private final Provider applicationContextProvider;

  private final Provider localNotificationHelperProvider;

  private final Provider inAppNotificationHelperProvider;

  private final Provider appScopeProvider;

  private final Provider imUserRepositoryProvider;

  private final Provider loggedInUserRepositoryProvider;

  /**
   * Supplies the UnreadCountStore that becomes the constructor's last argument.
   */
  private final Provider imUnreadRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private RongMessageHandler_Factory(Provider applicationContextProvider,
      Provider localNotificationHelperProvider,
      Provider inAppNotificationHelperProvider,
      Provider appScopeProvider,
      Provider imUserRepositoryProvider,
      Provider loggedInUserRepositoryProvider,
      Provider imUnreadRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localNotificationHelperProvider = localNotificationHelperProvider;
    this.inAppNotificationHelperProvider = inAppNotificationHelperProvider;
    this.appScopeProvider = appScopeProvider;
    this.imUserRepositoryProvider = imUserRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.imUnreadRepositoryProvider = imUnreadRepositoryProvider;
  }

  @Override
  public RongMessageHandler get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never called.
    return newInstance((Context) applicationContextProvider.get(), (LocalNotificationHelper) localNotificationHelperProvider.get(), (InAppNotificationHelper) inAppNotificationHelperProvider.get(), (CoroutineScope) appScopeProvider.get(), (IMUserRepository) imUserRepositoryProvider.get(), (LoggedInUserRepository) loggedInUserRepositoryProvider.get(), (UnreadCountStore) imUnreadRepositoryProvider.get());
  }

  /**
   * All seven parameters share the raw Provider type, so swapping two compiles cleanly and only
   * fails on get().
   */
  public static RongMessageHandler_Factory create(
      Provider applicationContextProvider,
      Provider localNotificationHelperProvider,
      Provider inAppNotificationHelperProvider,
      Provider appScopeProvider,
      Provider imUserRepositoryProvider,
      Provider loggedInUserRepositoryProvider,
      Provider imUnreadRepositoryProvider) {
    return new RongMessageHandler_Factory(applicationContextProvider, localNotificationHelperProvider, inAppNotificationHelperProvider, appScopeProvider, imUserRepositoryProvider, loggedInUserRepositoryProvider, imUnreadRepositoryProvider);
  }

  /**
   * Takes the same parameters in the same order as get() passes them, for callers that already
   * hold the dependencies.
   */
  public static RongMessageHandler newInstance(Context applicationContext,
      LocalNotificationHelper localNotificationHelper,
      InAppNotificationHelper inAppNotificationHelper, CoroutineScope appScope,
      IMUserRepository imUserRepository, LoggedInUserRepository loggedInUserRepository,
      UnreadCountStore imUnreadRepository) {
    return new RongMessageHandler(applicationContext, localNotificationHelper, inAppNotificationHelper, appScope, imUserRepository, loggedInUserRepository, imUnreadRepository);
  }
}
