/*
 * Supplies KeyModule's entry for RankViewModel as a boxed Boolean by delegating to
 * KeyModule.provide, so the value is always true. create returns one shared instance held by
 * InstanceHolder, which the JVM initializes only when create first touches it.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RankViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
