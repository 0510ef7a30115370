/*
 * Dagger factory for RoomUserMsgMapper, which takes no arguments. create returns one shared
 * factory from InstanceHolder, and get builds a new mapper on every call.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomUserMsgMapper_Factory implements Factory<RoomUserMsgMapper> {
  @Override
  public RoomUserMsgMapper get() {
    return newInstance();
  }

  public static RoomUserMsgMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomUserMsgMapper newInstance() {
    return new RoomUserMsgMapper();
  }

  public static final class InstanceHolder {
    public static final RoomUserMsgMapper_Factory INSTANCE = new RoomUserMsgMapper_Factory();
  }
}
