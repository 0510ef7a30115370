/*
 * Dagger factory for NetworkGameRepository, reached through GameModule's GameRepository binding;
 * no scope is recorded, so every get() builds a new repository.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkGameRepository_Factory implements Factory<NetworkGameRepository> {
  @Override
  public NetworkGameRepository get() {
    return newInstance();
  }

  /**
   * Returns the single stateless factory instance, created on first access to InstanceHolder.
   */
  public static NetworkGameRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkGameRepository newInstance() {
    return new NetworkGameRepository();
  }

  public static final class InstanceHolder {
    public static final NetworkGameRepository_Factory INSTANCE = new NetworkGameRepository_Factory();
  }
}
