/*
 * Serves KeyModule's key-set entry for BadgeViewModel as a stateless Dagger factory. create
 * returns one shared instance from InstanceHolder. get delegates to KeyModule.provide, which
 * returns true.
 */
package com.welvidor.natives.ivp.user.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class BadgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BadgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BadgeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create first touches this holder class.
   */
  public static final class InstanceHolder {
    public static final BadgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
