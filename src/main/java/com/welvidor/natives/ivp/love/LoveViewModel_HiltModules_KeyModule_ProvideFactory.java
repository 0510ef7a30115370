/*
 * Supplies LoveViewModel's key-set entry as a stateless Boolean factory. get forwards to
 * KeyModule.provideIntoMapKey, which returns true.
 */
package com.welvidor.natives.ivp.love;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  // Hands out the single shared instance instead of allocating a new one per call.
  public static LoveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return LoveViewModel_HiltModules.KeyModule.provideIntoMapKey();
  }

  // Lazy holder: INSTANCE is created on first access, once, through JVM class initialisation.
  public static final class InstanceHolder {
    public static final LoveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
