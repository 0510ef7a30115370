/*
 * Supplies MainViewModel's key-set entry as a stateless Boolean factory. get forwards to
 * KeyModule.provideIntoMapKey, which returns true.
 */
package com.welvidor.natives.ivp.mainpage;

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
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance held by InstanceHolder instead of allocating per call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return MainViewModel_HiltModules.KeyModule.provideIntoMapKey();
  }

  // Lazy holder: INSTANCE is created on first access, exactly once, by JVM class initialisation.
  public static final class InstanceHolder {
    public static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
