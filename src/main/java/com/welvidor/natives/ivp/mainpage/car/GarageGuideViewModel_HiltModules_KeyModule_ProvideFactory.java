/*
 * Supplies GarageGuideViewModel's key set entry as a Factory. get boxes the true from
 * KeyModule.provide, and all callers share one instance held by InstanceHolder.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GarageGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is initialized on its first access, and the JVM's class initialization makes
   * this lazy singleton the same object for every thread.
   */
  public static GarageGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarageGuideViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GarageGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarageGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
