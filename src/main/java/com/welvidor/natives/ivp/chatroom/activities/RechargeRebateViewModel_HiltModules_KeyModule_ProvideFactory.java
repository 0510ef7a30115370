/*
 * Stateless Dagger factory for the KeyModule key-set entry. One shared instance serves every
 * request, get() boxes the boolean from KeyModule.provide(), and the qualifier metadata marks it
 * as the HiltViewModelMap.KeySet binding.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RechargeRebateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provideKeySet();
  }

  public static RechargeRebateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return RechargeRebateViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RechargeRebateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RechargeRebateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
