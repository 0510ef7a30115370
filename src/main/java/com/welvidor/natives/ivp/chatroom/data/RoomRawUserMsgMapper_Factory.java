/*
 * Dagger factory for RoomRawUserMsgMapper with no dependencies. create returns the lazily built
 * shared factory, and get and newInstance each construct a new mapper, since no scope is declared.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomRawUserMsgMapper_Factory implements Factory<RoomRawUserMsgMapper> {
  @Override
  public RoomRawUserMsgMapper get() {
    return newInstance();
  }

  public static RoomRawUserMsgMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomRawUserMsgMapper newInstance() {
    return new RoomRawUserMsgMapper();
  }

  public static final class InstanceHolder {
    public static final RoomRawUserMsgMapper_Factory INSTANCE = new RoomRawUserMsgMapper_Factory();
  }
}
