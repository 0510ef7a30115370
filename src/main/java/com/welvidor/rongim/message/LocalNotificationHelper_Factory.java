/*
 * Supplies LocalNotificationHelper objects. create captures providers for a coroutine scope and an
 * IMUserRepository. get() resolves both on each call and hands them to newInstance, which calls
 * the constructor.
 */
package com.welvidor.rongim.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalNotificationHelper_Factory implements Provider {
  private final Provider appScopeProvider;

  private final Provider imUserRepositoryProvider;

  private LocalNotificationHelper_Factory(Provider appScopeProvider,
      Provider imUserRepositoryProvider) {
    this.appScopeProvider = appScopeProvider;
    this.imUserRepositoryProvider = imUserRepositoryProvider;
  }

  @Override
  public LocalNotificationHelper get() {
    // Each call resolves both providers again and builds a new helper; the factory keeps no
    // instance of its own.
    return newInstance((CoroutineScope) appScopeProvider.get(), (IMUserRepository) imUserRepositoryProvider.get());
  }

  public static LocalNotificationHelper_Factory create(
      Provider appScopeProvider,
      Provider imUserRepositoryProvider) {
    return new LocalNotificationHelper_Factory(appScopeProvider, imUserRepositoryProvider);
  }

  public static LocalNotificationHelper newInstance(CoroutineScope appScope,
      IMUserRepository imUserRepository) {
    return new LocalNotificationHelper(appScope, imUserRepository);
  }
}
