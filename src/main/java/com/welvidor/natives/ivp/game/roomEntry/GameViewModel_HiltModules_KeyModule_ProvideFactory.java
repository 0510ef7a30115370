/*
 * Dagger factory for KeyModule's key-set entry: get() boxes the boolean from KeyModule.provide, so
 * every call returns true.
 */
package com.welvidor.natives.ivp.game.roomEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, created on first access to InstanceHolder; the factory has no
   * state, so sharing it is enough.
   */
  public static GameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
