/*
 * Supplies the key-set boolean from KeyModule as a Dagger factory, with one shared instance held
 * lazily in InstanceHolder.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WeekStarStartStage2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeekStarStartStage2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the single instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeekStarStartStage2ViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final WeekStarStartStage2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeekStarStartStage2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
