/*
 * Exposes KeyModule's key-set entry as a Dagger factory: get() calls provideKeySet(), which just
 * delegates to KeyModule.provide(), so every call yields true. The factory has no state, so
 * create() hands out one shared instance.
 */
package com.welvidor.natives.ivp.game.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GameRealNameAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static GameRealNameAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return GameRealNameAuthViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds INSTANCE on first use by create(), and class initialisation makes that
  // happen only once.
  public static final class InstanceHolder {
    public static final GameRealNameAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameRealNameAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
