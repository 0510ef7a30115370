/*
 * Supplies LoveRenewViewModel's key-set entry as a Boolean factory. get delegates to
 * KeyModule.provideIntoMapKey, which always returns true.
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
public final class LoveRenewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  // Returns one shared instance; the factory has no fields, so sharing it is harmless.
  public static LoveRenewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return LoveRenewViewModel_HiltModules.KeyModule.provideIntoMapKey();
  }

  // The holder defers creating INSTANCE until create first touches it, and JVM class
  // initialisation runs that creation once.
  public static final class InstanceHolder {
    public static final LoveRenewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoveRenewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
