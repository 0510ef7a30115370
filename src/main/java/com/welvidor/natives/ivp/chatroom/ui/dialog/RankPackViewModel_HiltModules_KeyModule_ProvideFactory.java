/*
 * Supplies the key-set entry for RankPackViewModel by returning KeyModule.provide(), which is
 * always true. create hands out one shared instance held in a nested holder class, which the JVM
 * initializes only on first access.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RankPackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result for the Factory<Boolean> contract.
    return provideKeySet();
  }

  public static RankPackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return RankPackViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RankPackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankPackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
