/*
 * Supplies the Boolean marker from KeyModule.provide under the HiltViewModelMap.KeySet qualifier.
 * The factory has no state, so create returns one shared instance held in a nested holder class
 * that the JVM initializes on first use. get simply forwards to the module's static method.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ZegoLiveRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZegoLiveRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZegoLiveRoomViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ZegoLiveRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZegoLiveRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
