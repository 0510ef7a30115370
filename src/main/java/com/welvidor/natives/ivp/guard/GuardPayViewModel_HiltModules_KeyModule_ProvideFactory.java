/*
 * Supplies the always-true Boolean for GuardPayViewModel's key-set entry. get and provide both
 * forward to KeyModule.provide, and create returns one shared instance.
 */
package com.welvidor.natives.ivp.guard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuardPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into the Boolean that Factory requires.
    return provide();
  }

  public static GuardPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuardPayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final GuardPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuardPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
