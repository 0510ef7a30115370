/*
 * Dagger factory for RoomLiveDataMapper, which needs no arguments. create hands out one shared
 * factory, and each get call returns a freshly constructed mapper because the class is unscoped.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomLiveDataMapper_Factory implements Factory<RoomLiveDataMapper> {
  @Override
  public RoomLiveDataMapper get() {
    return newInstance();
  }

  public static RoomLiveDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomLiveDataMapper newInstance() {
    return new RoomLiveDataMapper();
  }

  public static final class InstanceHolder {
    public static final RoomLiveDataMapper_Factory INSTANCE = new RoomLiveDataMapper_Factory();
  }
}
