/*
 * Supplies CarViewModel's key set entry as a Factory. get boxes the true returned by
 * KeyModule.provide, and one shared instance serves every caller.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's instance. It is created on first access to InstanceHolder under the JVM's
   * class initialization lock, so concurrent callers all receive the same object.
   */
  public static CarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CarViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final CarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
