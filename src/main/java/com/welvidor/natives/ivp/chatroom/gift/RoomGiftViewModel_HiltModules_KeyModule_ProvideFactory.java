/*
 * Supplies the key-set entry for RoomGiftViewModel by delegating to KeyModule.provide, which
 * always yields true. The factory holds no state, so create hands back one shared instance kept in
 * InstanceHolder, which the JVM initializes on first access.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoomGiftViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RoomGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
