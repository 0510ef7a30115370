/*
 * Supplies the KeySet marker for LiveActivityViewModel. get boxes KeyModule.provide's true into a
 * Boolean, and create returns the single instance kept in the nested holder.
 */
package com.welvidor.natives.ivp.mission;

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
    "KotlinInternalInJava"
})
public final class LiveActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveActivityViewModel_HiltModules.KeyModule.provide();
  }

  // Because it is a separate nested class, the holder initializes its instance only on the first
  // use of create.
  public static final class InstanceHolder {
    public static final LiveActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
