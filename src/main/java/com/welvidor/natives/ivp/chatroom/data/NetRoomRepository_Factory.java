/*
 * Dagger factory that builds NetRoomRepository around a RoomCommonInfoUseCase. The factory stores
 * the use case provider, and get pulls from that provider each time it constructs a repository.
 */
package com.welvidor.natives.ivp.chatroom.data;

import com.welvidor.natives.ivp.common.usecase.RoomCommonInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetRoomRepository_Factory implements Factory<NetRoomRepository> {
  public final Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider;

  public NetRoomRepository_Factory(Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider) {
    this.roomCommonInfoUseCaseProvider = roomCommonInfoUseCaseProvider;
  }

  @Override
  public NetRoomRepository get() {
    // No scope is declared here, so every call constructs a new repository instead of caching one;
    // whether the use case is shared depends on its own provider.
    return newInstance(roomCommonInfoUseCaseProvider.get());
  }

  public static NetRoomRepository_Factory create(
      Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider) {
    return new NetRoomRepository_Factory(roomCommonInfoUseCaseProvider);
  }

  /**
   * This overload wraps javax.inject providers into Dagger's Provider type, so both create paths
   * reach the same constructor and behave alike.
   */
  public static NetRoomRepository_Factory create(
      javax.inject.Provider<RoomCommonInfoUseCase> roomCommonInfoUseCaseProvider) {
    return new NetRoomRepository_Factory(Providers.asDaggerProvider(roomCommonInfoUseCaseProvider));
  }

  public static NetRoomRepository newInstance(RoomCommonInfoUseCase roomCommonInfoUseCase) {
    return new NetRoomRepository(roomCommonInfoUseCase);
  }
}
