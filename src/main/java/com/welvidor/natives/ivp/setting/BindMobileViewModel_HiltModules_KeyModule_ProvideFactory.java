/*
 * Supplies the key set entry for BindMobileViewModel as a Dagger factory. get delegates to the
 * module's provide, which always returns true.
 */
package com.welvidor.natives.ivp.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BindMobileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BindMobileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BindMobileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared instance is created when create first touches this holder class, and every
   * later call reuses it.
   */
  public static final class InstanceHolder {
    public static final BindMobileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindMobileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
