/*
 * Dagger factory that builds RoomDataMapper around a RoomUserMsgMapper taken from a provider.
 * create accepts either provider type, and get resolves the mapper and passes it to newInstance.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomDataMapper_Factory implements Factory<RoomDataMapper> {
  public final Provider<RoomUserMsgMapper> roomUserMsgMapperProvider;

  public RoomDataMapper_Factory(Provider<RoomUserMsgMapper> roomUserMsgMapperProvider) {
    this.roomUserMsgMapperProvider = roomUserMsgMapperProvider;
  }

  @Override
  public RoomDataMapper get() {
    // The mapper is fetched when each RoomDataMapper is built, not when the factory is created, so
    // the provider's own scope decides whether mappers are shared.
    return newInstance(roomUserMsgMapperProvider.get());
  }

  public static RoomDataMapper_Factory create(
      Provider<RoomUserMsgMapper> roomUserMsgMapperProvider) {
    return new RoomDataMapper_Factory(roomUserMsgMapperProvider);
  }

  /**
   * Providers.asDaggerProvider adapts a javax.inject provider so that it can be stored in the same
   * field.
   */
  public static RoomDataMapper_Factory create(
      javax.inject.Provider<RoomUserMsgMapper> roomUserMsgMapperProvider) {
    return new RoomDataMapper_Factory(Providers.asDaggerProvider(roomUserMsgMapperProvider));
  }

  public static RoomDataMapper newInstance(RoomUserMsgMapper roomUserMsgMapper) {
    return new RoomDataMapper(roomUserMsgMapper);
  }
}
