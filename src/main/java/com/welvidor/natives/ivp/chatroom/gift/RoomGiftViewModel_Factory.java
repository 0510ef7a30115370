/*
 * Builds RoomGiftViewModel from four dependencies: GiftListUseCase, BalanceRepository,
 * NetworkLootRepository and SimpleResultUseCase. get() pulls one value from each provider and
 * passes them to newInstance, which calls the constructor. create and createFromJavax only store
 * providers, the latter after adapting javax.inject ones, so nothing is resolved until get() runs.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import com.welvidor.natives.ivp.common.BalanceRepository;
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;
import com.welvidor.natives.ivp.game.loot.NetworkLootRepository;
import com.welvidor.natives.ivp.gift.GiftListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata is empty, so the factory is unscoped and each get() yields a new
 * RoomGiftViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomGiftViewModel_Factory implements Factory<RoomGiftViewModel> {
  public final Provider<GiftListUseCase> giftListUseCaseProvider;

  public final Provider<BalanceRepository> balanceRepositoryProvider;

  public final Provider<NetworkLootRepository> lootRepositoryProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public RoomGiftViewModel_Factory(Provider<GiftListUseCase> giftListUseCaseProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<NetworkLootRepository> lootRepositoryProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.giftListUseCaseProvider = giftListUseCaseProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.lootRepositoryProvider = lootRepositoryProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public RoomGiftViewModel get() {
    // Providers are queried left to right on every call, so each ViewModel gets a fresh lookup of
    // all four dependencies. A provider that throws stops construction before the constructor
    // runs.
    return newInstance(giftListUseCaseProvider.get(), balanceRepositoryProvider.get(), lootRepositoryProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static RoomGiftViewModel_Factory create(
      Provider<GiftListUseCase> giftListUseCaseProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<NetworkLootRepository> lootRepositoryProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Stores the providers without checks, so a null one fails only when get() dereferences it.
    return new RoomGiftViewModel_Factory(giftListUseCaseProvider, balanceRepositoryProvider, lootRepositoryProvider, simpleResultUseCaseProvider);
  }

  public static RoomGiftViewModel_Factory createFromJavax(
      javax.inject.Provider<GiftListUseCase> giftListUseCaseProvider,
      javax.inject.Provider<BalanceRepository> balanceRepositoryProvider,
      javax.inject.Provider<NetworkLootRepository> lootRepositoryProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Each javax provider is adapted with Providers.asDaggerProvider before it is stored, so get()
    // then behaves exactly as with create().
    return new RoomGiftViewModel_Factory(Providers.asDaggerProvider(giftListUseCaseProvider), Providers.asDaggerProvider(balanceRepositoryProvider), Providers.asDaggerProvider(lootRepositoryProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static RoomGiftViewModel newInstance(GiftListUseCase giftListUseCase,
      BalanceRepository balanceRepository, NetworkLootRepository lootRepository,
      SimpleResultUseCase simpleResultUseCase) {
    // Can be called directly with ready objects, bypassing every provider.
    return new RoomGiftViewModel(giftListUseCase, balanceRepository, lootRepository, simpleResultUseCase);
  }
}
