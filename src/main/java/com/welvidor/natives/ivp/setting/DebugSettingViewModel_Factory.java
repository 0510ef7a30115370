/*
 * Builds DebugSettingViewModel instances for the dependency graph. The factory keeps a provider of
 * LivePlayerConfig, and each get call pulls a value from it and passes it to the constructor
 * through newInstance. The static create and createFromJavax methods are the two ways to build the
 * factory. The second one first adapts a javax.inject provider.
 */
package com.welvidor.natives.ivp.setting;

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
public final class DebugSettingViewModel_Factory implements Factory<DebugSettingViewModel> {
  public final Provider<LivePlayerConfig> livePlayerConfigProvider;

  public DebugSettingViewModel_Factory(Provider<LivePlayerConfig> livePlayerConfigProvider) {
    this.livePlayerConfigProvider = livePlayerConfigProvider;
  }

  @Override
  public DebugSettingViewModel get() {
    // A new view model comes out of every call and nothing is cached here. Whether the config
    // value is shared depends on the provider's own scope.
    return newInstance(livePlayerConfigProvider.get());
  }

  public static DebugSettingViewModel_Factory create(
      Provider<LivePlayerConfig> livePlayerConfigProvider) {
    return new DebugSettingViewModel_Factory(livePlayerConfigProvider);
  }

  public static DebugSettingViewModel_Factory createFromJavax(
      javax.inject.Provider<LivePlayerConfig> livePlayerConfigProvider) {
    return new DebugSettingViewModel_Factory(Providers.asDaggerProvider(livePlayerConfigProvider));
  }

  public static DebugSettingViewModel newInstance(LivePlayerConfig livePlayerConfig) {
    return new DebugSettingViewModel(livePlayerConfig);
  }
}
