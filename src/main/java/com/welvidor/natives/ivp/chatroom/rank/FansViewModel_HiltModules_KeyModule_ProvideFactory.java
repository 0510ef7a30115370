/*
 * Supplies the key-set flag for FansViewModel by delegating to KeyModule.provide. With no fields,
 * one shared instance serves every request.
 */
package com.welvidor.natives.ivp.chatroom.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised by the class loader on first access, which makes the singleton
    // lazy without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FansViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
