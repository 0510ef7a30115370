/*
 * Supplies the true marker from KeyModule.provide() to Dagger as the key-set entry for
 * NorsatiaPackViewModel.
 */
package com.welvidor.natives.ivp.game.norsatia.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NorsatiaPackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Returns one shared instance held in InstanceHolder, created when that class first loads. One
   * instance is enough because the factory has no state.
   */
  public static NorsatiaPackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide(), and get() boxes its result.
   */
  public static boolean provideKeySetValue() {
    return NorsatiaPackViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final NorsatiaPackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NorsatiaPackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
