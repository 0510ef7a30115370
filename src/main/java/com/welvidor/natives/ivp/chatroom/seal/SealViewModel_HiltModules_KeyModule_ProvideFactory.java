/*
 * Exposes the key module's provide method as a Dagger factory of Boolean, and all callers share
 * one stateless instance.
 */
package com.welvidor.natives.ivp.chatroom.seal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static SealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the instance is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SealViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final SealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
