/*
 * Serves the KeyModule key-set entry as a Factory<Boolean>. Both get() and the static provide()
 * forward to KeyModule.provide(), which returns true. The factory holds no state, so create()
 * returns one shared instance from InstanceHolder, which the JVM initialises on first access.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VipViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VipViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final VipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
