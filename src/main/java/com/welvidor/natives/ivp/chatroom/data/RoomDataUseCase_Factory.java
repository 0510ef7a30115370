/*
 * Dagger factory for the dependency-free RoomDataUseCase. create returns a single factory held in
 * InstanceHolder, and get delegates to newInstance, which constructs a new use case every time.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomDataUseCase_Factory implements Factory<RoomDataUseCase> {
  @Override
  public RoomDataUseCase get() {
    return newInstance();
  }

  public static RoomDataUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomDataUseCase newInstance() {
    return new RoomDataUseCase();
  }

  public static final class InstanceHolder {
    public static final RoomDataUseCase_Factory INSTANCE = new RoomDataUseCase_Factory();
  }
}
