/*
 * Exposes KeyModule's key-set entry for FirstChargeViewModel as a Factory<Boolean>, qualified with
 * HiltViewModelMap.KeySet. The factory has no inputs, so create returns one shared instance held
 * in InstanceHolder, which the JVM builds on first access to that nested class. get simply boxes
 * the true returned by the module.
 */
package com.welvidor.natives.ivp.common.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class FirstChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEntry();
  }

  public static FirstChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetEntry() {
    return FirstChargeViewModel_HiltModules.KeyModule.provideKeySetEntry();
  }

  public static final class InstanceHolder {
    public static final FirstChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
