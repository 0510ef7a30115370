/*
 * Exposes the key module's marker binding as a Dagger factory of Boolean. create() hands out one
 * shared instance. get() boxes the result of provide(), which delegates to KeyModule.provide() and
 * so yields true on every call.
 */
package com.welvidor.natives.ivp.livemanage.duration;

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
public final class HostWithdrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive result into the Boolean that Factory<Boolean> requires.
    return provide();
  }

  public static HostWithdrawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HostWithdrawViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final HostWithdrawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HostWithdrawViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
