/*
 * Factory for the ThirdPartyViewModel key-set entry. get boxes the boolean from provide, which
 * forwards to KeyModule.provide and therefore always yields true.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ThirdPartyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so create returns one shared instance instead of allocating a new
   * one per call.
   */
  public static ThirdPartyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThirdPartyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ThirdPartyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThirdPartyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
