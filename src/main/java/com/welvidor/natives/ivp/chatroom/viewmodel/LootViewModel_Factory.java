/*
 * Dagger factory that builds LootViewModel from three providers: a TokenGameUseCase, a
 * NetworkLootRepository and a FakeLootRepository. get() asks each provider for a value and passes
 * the three to newInstance, so each call yields a new view model. The create overloads accept
 * either javax.inject or Dagger internal providers. QualifierMetadata lists the LootGame qualifier
 * found among the dependencies.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import com.welvidor.natives.ivp.game.loot.FakeLootRepository;
import com.welvidor.natives.ivp.game.loot.NetworkLootRepository;
import com.welvidor.natives.ivp.game.token.TokenGameUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.natives.ivp.game.token.LootGame")
@DaggerGenerated
public final class LootViewModel_Factory implements Factory<LootViewModel> {
  /**
   * These providers are kept for the factory's lifetime. Each get() draws values from them again,
   * and whether those values are new objects depends on how each binding is scoped.
   */
  public final Provider<TokenGameUseCase> tokenUseCaseProvider;

  public final Provider<NetworkLootRepository> lootRepositoryProvider;

  public final Provider<FakeLootRepository> fakeLootRepositoryProvider;

  public LootViewModel_Factory(Provider<TokenGameUseCase> tokenUseCaseProvider,
      Provider<NetworkLootRepository> lootRepositoryProvider,
      Provider<FakeLootRepository> fakeLootRepositoryProvider) {
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.lootRepositoryProvider = lootRepositoryProvider;
    this.fakeLootRepositoryProvider = fakeLootRepositoryProvider;
  }

  @Override
  public LootViewModel get() {
    // Argument order must match the LootViewModel constructor: use case, then network repository,
    // then fake repository.
    return newInstance(tokenUseCaseProvider.get(), lootRepositoryProvider.get(), fakeLootRepositoryProvider.get());
  }

  public static LootViewModel_Factory create(
      javax.inject.Provider<TokenGameUseCase> tokenUseCaseProvider,
      javax.inject.Provider<NetworkLootRepository> lootRepositoryProvider,
      javax.inject.Provider<FakeLootRepository> fakeLootRepositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the constructor
    // only ever receives the Dagger internal provider type.
    return new LootViewModel_Factory(Providers.asDaggerProvider(tokenUseCaseProvider), Providers.asDaggerProvider(lootRepositoryProvider), Providers.asDaggerProvider(fakeLootRepositoryProvider));
  }

  public static LootViewModel_Factory create(Provider<TokenGameUseCase> tokenUseCaseProvider,
      Provider<NetworkLootRepository> lootRepositoryProvider,
      Provider<FakeLootRepository> fakeLootRepositoryProvider) {
    return new LootViewModel_Factory(tokenUseCaseProvider, lootRepositoryProvider, fakeLootRepositoryProvider);
  }

  public static LootViewModel newInstance(TokenGameUseCase tokenUseCase,
      NetworkLootRepository lootRepository, FakeLootRepository fakeLootRepository) {
    // Builds the view model directly from ready dependencies, with no providers involved.
    return new LootViewModel(tokenUseCase, lootRepository, fakeLootRepository);
  }
}
