/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. Both get() and the static provide() delegate
 * to it, so every call yields true, and create() returns one shared instance held in
 * InstanceHolder.
 */
package com.welvidor.natives.ivp.livemanage.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier recorded here names HiltViewModelMap.KeySet, matching the annotation on
 * KeyModule.provide.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserRechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserRechargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserRechargeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final UserRechargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserRechargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
