/*
 * Builds RoomViewModel instances for Dagger from twenty dependency providers. The constructor, or
 * either static create method, stores the providers. Each get() then takes one value from every
 * provider, in the order of the constructor's parameters, and passes them to newInstance, which
 * calls the RoomViewModel constructor in that same order. newInstance can also be called directly
 * with ready-made values, which skips the providers. The factory holds no state besides its final
 * provider fields, and it never caches a view model: every get() builds a new one.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.HornDao;
import com.welvidor.natives.ivp.chatroom.data.NetRoomRepository;
import com.welvidor.natives.ivp.chatroom.data.RoomDataMapper;
import com.welvidor.natives.ivp.chatroom.data.RoomDataUseCase;
import com.welvidor.natives.ivp.chatroom.data.RoomLiveDataMapper;
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexUseCase;
import com.welvidor.natives.ivp.common.BalanceRepository;
import com.welvidor.natives.ivp.common.QueryBalanceUseCase;
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.usecase.FollowUseCase;
import com.welvidor.natives.ivp.common.usecase.KickUseCase;
import com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;
import com.welvidor.natives.ivp.common.usecase.UserInfoUseCase;
import com.welvidor.natives.ivp.data.NetworkHornRepository;
import com.welvidor.natives.ivp.game.token.TokenGameUseCase;
import com.welvidor.natives.ivp.mission.firerank.HostCollectFireWoodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so this binding carries no scope. The qualifier metadata lists, by
 * full name, the qualifier annotations attached to this binding's inputs. It records only the
 * names, not which input each qualifier belongs to.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.welvidor.ivp.core.di.DefaultPrefs",
    "com.welvidor.natives.ivp.game.token.CCGame",
    "com.welvidor.natives.ivp.game.token.LootGame"
})
public final class RoomViewModel_Factory implements Factory<RoomViewModel> {
  // Supplies the first constructor argument. Like every provider field here, it is read only
  // inside get(), once per call.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SharedPreferences> spProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public final Provider<BalanceRepository> balanceRepositoryProvider;

  public final Provider<RoomDataUseCase> roomDataUseCaseProvider;

  public final Provider<RoomDataMapper> roomDataMapperProvider;

  public final Provider<RoomLiveDataMapper> roomLiveDataMapperProvider;

  public final Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider;

  // This field and lootGameUseCaseProvider both have type TokenGameUseCase, so the compiler cannot
  // catch them being swapped anywhere from the constructor through to newInstance. Their
  // positions, ninth and tenth, must stay in step with the RoomViewModel constructor.
  public final Provider<TokenGameUseCase> ccGameUseCaseProvider;

  // Tenth argument to RoomViewModel; it must stay in the position after ccGameUseCaseProvider for
  // the reason given there.
  public final Provider<TokenGameUseCase> lootGameUseCaseProvider;

  public final Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider;

  public final Provider<HornDao> hornDaoProvider;

  public final Provider<NetworkHornRepository> hornRepositoryProvider;

  public final Provider<PelnoRexUseCase> pelnoRexUseCaseProvider;

  public final Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider;

  public final Provider<KickUseCase> kickUseCaseProvider;

  public final Provider<NetRoomRepository> roomRepositoryProvider;

  public final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  // Stores the providers without calling any of them, so building the factory creates no
  // dependencies; values are requested only when get() runs. The parameter order is the same as in
  // create, createFromJavaxProviders and newInstance.
  public RoomViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> spProvider, Provider<FollowUseCase> followUseCaseProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<RoomDataUseCase> roomDataUseCaseProvider,
      Provider<RoomDataMapper> roomDataMapperProvider,
      Provider<RoomLiveDataMapper> roomLiveDataMapperProvider,
      Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider,
      Provider<TokenGameUseCase> ccGameUseCaseProvider,
      Provider<TokenGameUseCase> lootGameUseCaseProvider,
      Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider,
      Provider<HornDao> hornDaoProvider, Provider<NetworkHornRepository> hornRepositoryProvider,
      Provider<PelnoRexUseCase> pelnoRexUseCaseProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<KickUseCase> kickUseCaseProvider,
      Provider<NetRoomRepository> roomRepositoryProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Plain assignments with no null checks. A null provider is kept here and fails only when
    // get() dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spProvider = spProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.roomDataUseCaseProvider = roomDataUseCaseProvider;
    this.roomDataMapperProvider = roomDataMapperProvider;
    this.roomLiveDataMapperProvider = roomLiveDataMapperProvider;
    this.sendRoomMessageUseCaseProvider = sendRoomMessageUseCaseProvider;
    this.ccGameUseCaseProvider = ccGameUseCaseProvider;
    this.lootGameUseCaseProvider = lootGameUseCaseProvider;
    this.hostCollectFireWoodUseCaseProvider = hostCollectFireWoodUseCaseProvider;
    this.hornDaoProvider = hornDaoProvider;
    this.hornRepositoryProvider = hornRepositoryProvider;
    this.pelnoRexUseCaseProvider = pelnoRexUseCaseProvider;
    this.queryBalanceUseCaseProvider = queryBalanceUseCaseProvider;
    this.kickUseCaseProvider = kickUseCaseProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public RoomViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // savedStateHandleProvider to simpleResultUseCaseProvider. If one of them throws, the
    // providers after it are never called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), spProvider.get(), followUseCaseProvider.get(), balanceRepositoryProvider.get(), roomDataUseCaseProvider.get(), roomDataMapperProvider.get(), roomLiveDataMapperProvider.get(), sendRoomMessageUseCaseProvider.get(), ccGameUseCaseProvider.get(), lootGameUseCaseProvider.get(), hostCollectFireWoodUseCaseProvider.get(), hornDaoProvider.get(), hornRepositoryProvider.get(), pelnoRexUseCaseProvider.get(), queryBalanceUseCaseProvider.get(), kickUseCaseProvider.get(), roomRepositoryProvider.get(), userInfoUseCaseProvider.get(), emptyDataUseCaseProvider.get(), simpleResultUseCaseProvider.get());
  }

  // Static entry point that passes the Dagger providers to the constructor unchanged.
  public static RoomViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> spProvider, Provider<FollowUseCase> followUseCaseProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<RoomDataUseCase> roomDataUseCaseProvider,
      Provider<RoomDataMapper> roomDataMapperProvider,
      Provider<RoomLiveDataMapper> roomLiveDataMapperProvider,
      Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider,
      Provider<TokenGameUseCase> ccGameUseCaseProvider,
      Provider<TokenGameUseCase> lootGameUseCaseProvider,
      Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider,
      Provider<HornDao> hornDaoProvider, Provider<NetworkHornRepository> hornRepositoryProvider,
      Provider<PelnoRexUseCase> pelnoRexUseCaseProvider,
      Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      Provider<KickUseCase> kickUseCaseProvider,
      Provider<NetRoomRepository> roomRepositoryProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new RoomViewModel_Factory(savedStateHandleProvider, spProvider, followUseCaseProvider, balanceRepositoryProvider, roomDataUseCaseProvider, roomDataMapperProvider, roomLiveDataMapperProvider, sendRoomMessageUseCaseProvider, ccGameUseCaseProvider, lootGameUseCaseProvider, hostCollectFireWoodUseCaseProvider, hornDaoProvider, hornRepositoryProvider, pelnoRexUseCaseProvider, queryBalanceUseCaseProvider, kickUseCaseProvider, roomRepositoryProvider, userInfoUseCaseProvider, emptyDataUseCaseProvider, simpleResultUseCaseProvider);
  }

  // Variant for callers that hold javax.inject.Provider instances. Each one is wrapped with
  // Providers.asDaggerProvider before the constructor sees it, so the stored fields are always
  // Dagger providers.
  public static RoomViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider,
      javax.inject.Provider<BalanceRepository> balanceRepositoryProvider,
      javax.inject.Provider<RoomDataUseCase> roomDataUseCaseProvider,
      javax.inject.Provider<RoomDataMapper> roomDataMapperProvider,
      javax.inject.Provider<RoomLiveDataMapper> roomLiveDataMapperProvider,
      javax.inject.Provider<SendRoomMessageUseCase> sendRoomMessageUseCaseProvider,
      javax.inject.Provider<TokenGameUseCase> ccGameUseCaseProvider,
      javax.inject.Provider<TokenGameUseCase> lootGameUseCaseProvider,
      javax.inject.Provider<HostCollectFireWoodUseCase> hostCollectFireWoodUseCaseProvider,
      javax.inject.Provider<HornDao> hornDaoProvider,
      javax.inject.Provider<NetworkHornRepository> hornRepositoryProvider,
      javax.inject.Provider<PelnoRexUseCase> pelnoRexUseCaseProvider,
      javax.inject.Provider<QueryBalanceUseCase> queryBalanceUseCaseProvider,
      javax.inject.Provider<KickUseCase> kickUseCaseProvider,
      javax.inject.Provider<NetRoomRepository> roomRepositoryProvider,
      javax.inject.Provider<UserInfoUseCase> userInfoUseCaseProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new RoomViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(followUseCaseProvider), Providers.asDaggerProvider(balanceRepositoryProvider), Providers.asDaggerProvider(roomDataUseCaseProvider), Providers.asDaggerProvider(roomDataMapperProvider), Providers.asDaggerProvider(roomLiveDataMapperProvider), Providers.asDaggerProvider(sendRoomMessageUseCaseProvider), Providers.asDaggerProvider(ccGameUseCaseProvider), Providers.asDaggerProvider(lootGameUseCaseProvider), Providers.asDaggerProvider(hostCollectFireWoodUseCaseProvider), Providers.asDaggerProvider(hornDaoProvider), Providers.asDaggerProvider(hornRepositoryProvider), Providers.asDaggerProvider(pelnoRexUseCaseProvider), Providers.asDaggerProvider(queryBalanceUseCaseProvider), Providers.asDaggerProvider(kickUseCaseProvider), Providers.asDaggerProvider(roomRepositoryProvider), Providers.asDaggerProvider(userInfoUseCaseProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  // Builds the view model directly from the supplied values, with no provider lookups. get() goes
  // through here, and code that already holds the dependencies can call it directly.
  public static RoomViewModel newInstance(SavedStateHandle savedStateHandle, SharedPreferences sp,
      FollowUseCase followUseCase, BalanceRepository balanceRepository,
      RoomDataUseCase roomDataUseCase, RoomDataMapper roomDataMapper,
      RoomLiveDataMapper roomLiveDataMapper, SendRoomMessageUseCase sendRoomMessageUseCase,
      TokenGameUseCase ccGameUseCase, TokenGameUseCase lootGameUseCase,
      HostCollectFireWoodUseCase hostCollectFireWoodUseCase, HornDao hornDao,
      NetworkHornRepository hornRepository, PelnoRexUseCase pelnoRexUseCase,
      QueryBalanceUseCase queryBalanceUseCase, KickUseCase kickUseCase,
      NetRoomRepository roomRepository, UserInfoUseCase userInfoUseCase,
      EmptyDataUseCase emptyDataUseCase, SimpleResultUseCase simpleResultUseCase) {
    // Creates a new object on every call and never reuses an earlier RoomViewModel. Any state
    // shared between instances can only come from the dependencies passed in.
    return new RoomViewModel(savedStateHandle, sp, followUseCase, balanceRepository, roomDataUseCase, roomDataMapper, roomLiveDataMapper, sendRoomMessageUseCase, ccGameUseCase, lootGameUseCase, hostCollectFireWoodUseCase, hornDao, hornRepository, pelnoRexUseCase, queryBalanceUseCase, kickUseCase, roomRepository, userInfoUseCase, emptyDataUseCase, simpleResultUseCase);
  }
}
