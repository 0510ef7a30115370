/*
 * Builds ZegoLiveRoomViewModel instances for Dagger from two providers, one for a LivePlayerConfig
 * and one for a ZegoTokenUseCase. get pulls a value from each provider on every call and hands
 * both to newInstance, so the factory keeps no view model itself. create and
 * createFromJavaxProviders differ only in whether the providers must first be wrapped in Dagger's
 * own Provider type.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import com.welvidor.natives.ivp.chatroom.LivePlayerConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZegoLiveRoomViewModel_Factory implements Factory<ZegoLiveRoomViewModel> {
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public final Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider;

  public ZegoLiveRoomViewModel_Factory(Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
    this.zegoTokenUseCaseProvider = zegoTokenUseCaseProvider;
  }

  @Override
  public ZegoLiveRoomViewModel get() {
    // Both providers are asked again on each call, so whether the config and use case are shared
    // is decided by those providers, not here.
    return newInstance(livePlayerConfigProvider.get(), zegoTokenUseCaseProvider.get());
  }

  public static ZegoLiveRoomViewModel_Factory create(
      Provider<LivePlayerConfig> livePlayerConfigProvider,
      Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider) {
    return new ZegoLiveRoomViewModel_Factory(livePlayerConfigProvider, zegoTokenUseCaseProvider);
  }

  public static ZegoLiveRoomViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider,
      javax.inject.Provider<ZegoTokenUseCase> zegoTokenUseCaseProvider) {
    // Providers.asDaggerProvider adapts the javax.inject providers so both entry points reach the
    // same constructor.
    return new ZegoLiveRoomViewModel_Factory(Providers.asDaggerProvider(livePlayerConfigProvider), Providers.asDaggerProvider(zegoTokenUseCaseProvider));
  }

  public static ZegoLiveRoomViewModel newInstance(LivePlayerConfig livePlayerConfig,
      ZegoTokenUseCase zegoTokenUseCase) {
    return new ZegoLiveRoomViewModel(livePlayerConfig, zegoTokenUseCase);
  }
}
