/*
 * Supplies KeyModule's key-set entry for RoomViewModel as a Dagger factory. get() boxes the result
 * of provide(), which delegates to KeyModule.provide() and so always yields true.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class RoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held in InstanceHolder. The JVM creates it on first use of that
    // nested class, once across threads, which works because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoomViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
