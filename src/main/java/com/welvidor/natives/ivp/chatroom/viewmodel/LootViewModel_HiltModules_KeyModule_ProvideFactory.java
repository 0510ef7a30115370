/*
 * Dagger factory for the KeyModule key-set entry. get() boxes the boolean returned by
 * KeyModule.provide(), which is always true. create() hands out one shared instance instead of
 * building a new factory.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static LootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return LootViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is not built until create() first touches this holder class. The JVM initializes a
   * class only once, so concurrent first calls still see a single instance.
   */
  public static final class InstanceHolder {
    public static final LootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
