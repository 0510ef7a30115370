/*
 * Builds NorsatiaViewModel instances for Dagger from six providers: the room data, room data
 * mapper, message sending, gift exchange, balance query and kick use cases. The constructor only
 * stores the providers; get asks each of them for a value at call time and passes all six to
 * newInstance, which calls the view model constructor. create is the static entry point over the
 * same constructor, and createFromJavax adapts javax.inject providers first, so both paths yield
 * equivalent factories.
 */
package com.welvidor.natives.ivp.game.norsatia;

import com.welvidor.natives.ivp.chatroom.data.RoomDataMapper;
import com.welvidor.natives.ivp.chatroom.data.RoomDataUseCase;
import com.welvidor.natives.ivp.common.QueryBalanceUseCase;
import com.welvidor.natives.ivp.common.usecase.KickUseCase;
import com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorsatiaViewModel_Factory implements Factory<NorsatiaViewModel> {
  /**
   * Providers are held rather than values, so each get draws its dependencies according to their
   * own bindings.
   */
  public final Provider<RoomDataUseCase> roomDataUseCaseProvider;

  public final Provider<RoomDataMapper> roomDataMapperProvider;

  public final Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider;

  public final Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider;

  public final Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider;

  public final Provider<KickUseCase> kickUseCaseProvider;

  public NorsatiaViewModel_Factory(Provider<RoomDataUseCase> roomDataUseCaseProvider,
      Provider<RoomDataMapper> roomDataMapperProvider,
      Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider,
      Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<KickUseCase> kickUseCaseProvider) {
    // Nothing is checked here; a null provider fails only when get calls it.
    this.roomDataUseCaseProvider = roomDataUseCaseProvider;
    this.roomDataMapperProvider = roomDataMapperProvider;
    this.sendRoomMessageUseCaseProvider = sendRoomMessageUseCaseProvider;
    this.giftExchangeUseCaseProvider = giftExchangeUseCaseProvider;
    this.queryBalanceUseCaseProvider = queryBalanceUseCaseProvider;
    this.kickUseCaseProvider = kickUseCaseProvider;
  }

  /**
   * Each call builds a new NorsatiaViewModel; any sharing of dependencies comes from the
   * providers, not from this factory.
   */
  @Override
  public NorsatiaViewModel get() {
    // Argument order must match the NorsatiaViewModel constructor: room data, mapper, send message,
    // gift exchange, balance, kick.
    return newInstance(roomDataUseCaseProvider.get(), roomDataMapperProvider.get(), sendRoomMessageUseCaseProvider.get(), giftExchangeUseCaseProvider.get(), queryBalanceUseCaseProvider.get(), kickUseCaseProvider.get());
  }

  public static NorsatiaViewModel_Factory create(
      Provider<RoomDataUseCase> roomDataUseCaseProvider,
      Provider<RoomDataMapper> roomDataMapperProvider,
      Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider,
      Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<KickUseCase> kickUseCaseProvider) {
    // Parameter order matches the constructor; because all six types differ, a misordered call
    // fails type checking.
    return new NorsatiaViewModel_Factory(roomDataUseCaseProvider, roomDataMapperProvider, sendRoomMessageUseCaseProvider, giftExchangeUseCaseProvider, queryBalanceUseCaseProvider, kickUseCaseProvider);
  }

  public static NorsatiaViewModel_Factory createFromJavax(
      javax.inject.Provider<RoomDataUseCase> roomDataUseCaseProvider,
      javax.inject.Provider<RoomDataMapper> roomDataMapperProvider,
      javax.inject.Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider,
      javax.inject.Provider<NorsatiaGiftExchangeUseCase> giftExchangeUseCaseProvider,
      javax.inject.Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      javax.inject.Provider<KickUseCase> kickUseCaseProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so the stored fields
    // keep the Dagger Provider type.
    return new NorsatiaViewModel_Factory(Providers.asDaggerProvider(roomDataUseCaseProvider), Providers.asDaggerProvider(roomDataMapperProvider), Providers.asDaggerProvider(sendRoomMessageUseCaseProvider), Providers.asDaggerProvider(giftExchangeUseCaseProvider), Providers.asDaggerProvider(queryBalanceUseCaseProvider), Providers.asDaggerProvider(kickUseCaseProvider));
  }

  /**
   * Builds a view model from plain values without providers; get delegates here.
   */
  public static NorsatiaViewModel newInstance(RoomDataUseCase roomDataUseCase,
      RoomDataMapper roomDataMapper, SendRoomMessageUseCase sendRoomMessageUseCase,
      NorsatiaGiftExchangeUseCase giftExchangeUseCase, QueryBalanceUseCase queryBalanceUseCase,
      KickUseCase kickUseCase) {
    return new NorsatiaViewModel(roomDataUseCase, roomDataMapper, sendRoomMessageUseCase, giftExchangeUseCase, queryBalanceUseCase, kickUseCase);
  }
}
