/*
 * Supplies the constant true that KeyModule contributes for FamilyMallViewModel; get() and
 * provideInstance() both end in KeyModule.provide(). The factory holds no state, so create() hands
 * out one shared instance from InstanceHolder, which the JVM builds on first access.
 */
package com.welvidor.natives.ivp.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FamilyMallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  public static FamilyMallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance() {
    return FamilyMallViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FamilyMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyMallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
