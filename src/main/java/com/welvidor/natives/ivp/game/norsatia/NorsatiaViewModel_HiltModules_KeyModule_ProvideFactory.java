/*
 * Supplies the true marker from KeyModule for the key-set entry of NorsatiaViewModel; get boxes
 * the result of provide, which delegates to KeyModule.provide.
 */
package com.welvidor.natives.ivp.game.norsatia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NorsatiaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE.
    return provide();
  }

  public static NorsatiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NorsatiaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared factory the first time create reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final NorsatiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NorsatiaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
