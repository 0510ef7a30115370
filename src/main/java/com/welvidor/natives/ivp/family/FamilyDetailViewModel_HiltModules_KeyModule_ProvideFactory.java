/*
 * Exposes KeyModule.provide as a Factory of Boolean for FamilyDetailViewModel's
 * HiltViewModelMap.KeySet entry. It holds no state, so one shared instance serves every caller.
 */
package com.welvidor.natives.ivp.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>; the result is always true.
    return provide();
  }

  public static FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared holder instance, which is created on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FamilyDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
