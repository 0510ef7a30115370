/*
 * Wraps the key module's provide method as a Dagger factory of Boolean, and every caller shares
 * one stateless instance.
 */
package com.welvidor.natives.ivp.chatroom.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SpotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so it fits Factory<Boolean>.
    return provide();
  }

  public static SpotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is initialised on first access, giving a lazy single instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpotViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final SpotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
