/*
 * Factory for KeyModule's key-set marker, qualified with HiltViewModelMap.KeySet. It holds no
 * state, so create() returns one shared instance from a nested holder class. The JVM initializes
 * that class on its first access, and get() boxes the constant true that the module returns.
 */
package com.welvidor.natives.ivp.newnoble;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewNobleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static NewNobleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return NewNobleViewModel_HiltModules.KeyModule.provideKeySetValue();
  }

  /**
   * The holder defers creation of the shared factory until create() is first called.
   */
  public static final class InstanceHolder {
    public static final NewNobleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewNobleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
