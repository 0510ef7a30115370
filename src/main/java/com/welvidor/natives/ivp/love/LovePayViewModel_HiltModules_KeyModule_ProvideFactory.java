/*
 * Supplies the true key-set marker for LovePayViewModel as a Dagger factory. Both get and the
 * static provide delegate to KeyModule.provide. create returns one shared, stateless instance from
 * InstanceHolder, which the JVM builds the first time the holder is accessed.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LovePayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LovePayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LovePayViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final LovePayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LovePayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
